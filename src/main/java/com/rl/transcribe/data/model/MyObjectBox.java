package com.rl.transcribe.data.model;

import M8.b_2;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.ModelBuilder.PropertyBuilder;

import java.nio.Buffer;

public class MyObjectBox {

  /**
   * Builds the store model. The ids and uids here name entities, properties and relations, so each
   * pair has to stay in step with the matching constants in Transcription_ and
   * TranscriptionSegment_.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Last entity, index and relation id/uid pairs of the model
    modelBuilder.c = 4;
    modelBuilder.d = 8518683180210459266L;
    modelBuilder.e = 1;
    modelBuilder.f = 8900126837563807928L;
    // Last relation pair 6 / 4123961333616488903 is the same pair given to the "segments" relation
    // in buildEntityTranscription, so the two change together.
    modelBuilder.g = 6;
    modelBuilder.h = 4123961333616488903L;
    buildEntityTranscription(modelBuilder);
    buildEntityTranscriptionSegment(modelBuilder);
    b_2 fbb = modelBuilder.a;
    int nameOffset = fbb.e("default");
    int entitiesOffset = modelBuilder.a(modelBuilder.b);
    fbb.l(9);
    fbb.b(1, nameOffset);
    fbb.a(0, 2);
    fbb.h(8, 0);
    fbb.a.putLong(fbb.b -= 8, 1L);
    fbb.k(2);
    fbb.b(3, entitiesOffset);
    // All three ids are assigned above, so these null checks always pass here.
    Integer lastEntityId = modelBuilder.c;
    if (lastEntityId != null) {
      fbb.d(4, Za.d_2.s(fbb, lastEntityId.intValue(), modelBuilder.d));
    }
    Integer lastIndexId = modelBuilder.e;
    if (lastIndexId != null) {
      fbb.d(5, Za.d_2.s(fbb, lastIndexId.intValue(), modelBuilder.f));
    }
    Integer lastRelationId = modelBuilder.g;
    if (lastRelationId != null) {
      fbb.d(7, Za.d_2.s(fbb, lastRelationId.intValue(), modelBuilder.h));
    }
    int modelOffset = fbb.f();
    // Finish the buffer with the model as its root table
    fbb.h(fbb.c, 4);
    fbb.h(4, 0);
    fbb.i(fbb.g() - modelOffset + 4);
    ((Buffer) fbb.a).position(fbb.b);
    fbb.g = true;
    return fbb.j();
  }

  private static void buildEntityTranscription(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "Transcription");
    // Entity id/uid, then id/uid of the last property
    entityBuilder.b();
    entityBuilder.a = 1;
    entityBuilder.f = 4461480326790404285L;
    entityBuilder.b();
    // 9 / 5131674215452625967 matches "text", the highest property id of this entity, so the two
    // stay in step.
    entityBuilder.g = 9;
    entityBuilder.h = 5131674215452625967L;
    PropertyBuilder idProperty = entityBuilder.f(6, "id");
    idProperty.id(1, 5229788811552436031L);
    if (idProperty.e) {
      throw new IllegalStateException("Already finished");
    }
    idProperty.f = 1;
    entityBuilder.f(9, "title").id(2, 4942054986489445815L);
    entityBuilder.f(9, "text").id(9, 5131674215452625967L);
    entityBuilder.f(6, "createdTimestamp").id(3, 169987233990329138L);
    entityBuilder.f(6, "internalCounter").id(7, 5039104869040025233L);
    entityBuilder.f(1, "closed").id(8, 5129241259473114307L);
    entityBuilder.b();
    entityBuilder.a();
    // Relation "segments" (id 6) targeting the TranscriptionSegment entity (id 2)
    b_2 fbb = modelBuilder.a;
    int nameOffset = fbb.e("segments");
    fbb.l(3);
    fbb.b(1, nameOffset);
    // Same id/uid as the last relation pair set in getModel().
    fbb.d(0, Za.d_2.s(fbb, 6, 4123961333616488903L));
    // Target pair 2 / 4091806124175586625 equals the entity pair of TranscriptionSegment, so both
    // change together.
    fbb.d(2, Za.d_2.s(fbb, 2, 4091806124175586625L));
    entityBuilder.e.add(fbb.f());
    entityBuilder.entityDone();
  }

  private static void buildEntityTranscriptionSegment(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "TranscriptionSegment");
    // Entity id/uid, then id/uid of the last property
    entityBuilder.b();
    entityBuilder.a = 2;
    entityBuilder.f = 4091806124175586625L;
    entityBuilder.b();
    entityBuilder.g = 7;
    entityBuilder.h = 2279201418692331301L;
    PropertyBuilder idProperty = entityBuilder.f(6, "id");
    idProperty.id(1, 7429686571651579374L);
    if (idProperty.e) {
      throw new IllegalStateException("Already finished");
    }
    idProperty.f = 1;
    entityBuilder.f(9, "text").id(2, 3915429555569242118L);
    PropertyBuilder startTimestampProperty = entityBuilder.f(6, "startTimestamp");
    startTimestampProperty.id(3, 92590153749191491L);
    if (startTimestampProperty.e) {
      throw new IllegalStateException("Already finished");
    }
    startTimestampProperty.f = 2;
    PropertyBuilder endTimestampProperty = entityBuilder.f(6, "endTimestamp");
    endTimestampProperty.id(4, 762096213708988920L);
    if (endTimestampProperty.e) {
      throw new IllegalStateException("Already finished");
    }
    endTimestampProperty.f = 2;
    // The cursor writes audioData through its own collectShortArray call, not with the other
    // fields.
    entityBuilder.f(24, "audioData").id(5, 5885444599526105680L);
    // Stored through CollectErrorConverter, so the database holds the converted int, not the
    // CollectError.
    PropertyBuilder errorProperty = entityBuilder.f(5, "error");
    errorProperty.id(6, 5030910733052335735L);
    if (errorProperty.e) {
      throw new IllegalStateException("Already finished");
    }
    errorProperty.f = 2;
    entityBuilder.entityDone();
  }

  /**
   * Registers both entity infos; their ids 1 and 2 match the entities built in getModel().
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.e.add(Transcription_.__INSTANCE);
    builder.e.add(TranscriptionSegment_.__INSTANCE);
    return builder;
  }
}
