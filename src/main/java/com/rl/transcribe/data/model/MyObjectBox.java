package com.rl.transcribe.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.ModelBuilder.PropertyBuilder;

public class MyObjectBox {

  /**
   * Builds the store model. The ids and uids here name entities, properties and relations, so each
   * pair has to stay in step with the matching constants in Transcription_ and
   * TranscriptionSegment_.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Last entity, index and relation id/uid pairs of the model
    modelBuilder.lastEntityId(4, 8518683180210459266L);
    modelBuilder.lastIndexId(1, 8900126837563807928L);
    // Last relation pair 6 / 4123961333616488903 is the same pair given to the "segments" relation
    // in buildEntityTranscription, so the two change together.
    modelBuilder.lastRelationId(6, 4123961333616488903L);
    buildEntityTranscription(modelBuilder);
    buildEntityTranscriptionSegment(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityTranscription(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("Transcription");
    // Entity id/uid, then id/uid of the last property
    entityBuilder.id(1, 4461480326790404285L)
    // 9 / 5131674215452625967 matches "text", the highest property id of this entity, so the two
    // stay in step.
        .lastPropertyId(9, 5131674215452625967L);
    entityBuilder.property("id", 6).id(1, 5229788811552436031L).flags(1);
    entityBuilder.property("title", 9).id(2, 4942054986489445815L);
    entityBuilder.property("text", 9).id(9, 5131674215452625967L);
    entityBuilder.property("createdTimestamp", 6).id(3, 169987233990329138L);
    entityBuilder.property("internalCounter", 6).id(7, 5039104869040025233L);
    entityBuilder.property("closed", 1).id(8, 5129241259473114307L);
    // Relation "segments" (id 6) targeting the TranscriptionSegment entity (id 2); same id/uid as the
    // last relation pair set in getModel(). Target pair 2 / 4091806124175586625 equals the entity pair
    // of TranscriptionSegment, so both change together.
    entityBuilder.relation("segments", 6, 4123961333616488903L, 2, 4091806124175586625L);
    entityBuilder.entityDone();
  }

  private static void buildEntityTranscriptionSegment(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("TranscriptionSegment");
    // Entity id/uid, then id/uid of the last property
    entityBuilder.id(2, 4091806124175586625L).lastPropertyId(7, 2279201418692331301L);
    entityBuilder.property("id", 6).id(1, 7429686571651579374L).flags(1);
    entityBuilder.property("text", 9).id(2, 3915429555569242118L);
    entityBuilder.property("startTimestamp", 6).id(3, 92590153749191491L).flags(2);
    entityBuilder.property("endTimestamp", 6).id(4, 762096213708988920L).flags(2);
    // The cursor writes audioData through its own collectShortArray call, not with the other
    // fields.
    entityBuilder.property("audioData", 24).id(5, 5885444599526105680L);
    // Stored through CollectErrorConverter, so the database holds the converted int, not the
    // CollectError.
    entityBuilder.property("error", 5).id(6, 5030910733052335735L).flags(2);
    entityBuilder.entityDone();
  }

  /**
   * Registers both entity infos; their ids 1 and 2 match the entities built in getModel().
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(Transcription_.__INSTANCE);
    builder.entity(TranscriptionSegment_.__INSTANCE);
    return builder;
  }
}
