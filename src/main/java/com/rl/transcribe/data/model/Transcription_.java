/*
 * Describes the Transcription entity to ObjectBox. It holds entity id 1, a Property for each of
 * six fields, the cursor factory, the id getter and the segments to-many relation to
 * TranscriptionSegment. Property ids are not in declaration order, and each must equal that
 * field's id in MyObjectBox. For example, text is property 9 although it sits at position 2.
 * TranscriptionCursor reads these ids when writing an entity.
 */
package com.rl.transcribe.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class Transcription_ implements EntityInfo<Transcription> {

  /**
   * Declared here but assigned in the static block below, which runs after __INSTANCE and the
   * properties have been initialised.
   */
  public static final RelationInfo<Transcription, TranscriptionSegment> segments;

  // Constants for class name and ID.
  public static final Class<Transcription> __ENTITY_CLASS = Transcription.class;
  public static final String __DB_NAME = "Transcription";
  public static final int __ENTITY_ID = 1;
  public static final String __ENTITY_NAME = "Transcription";

  public static final CursorFactory<Transcription> __CURSOR_FACTORY = new TranscriptionCursor.Factory();

  static final TranscriptionIdGetter __ID_GETTER = new TranscriptionIdGetter();
  public final static Transcription_ __INSTANCE = new Transcription_();

  public final static Property<Transcription> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<Transcription> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

  public final static Property<Transcription> text = new Property<>(__INSTANCE, 2, 9, String.class, "text");

  public final static Property<Transcription> createdTimestamp = new Property<>(__INSTANCE, 3, 3, long.class, "createdTimestamp");

  /**
   * internalCounter and closed carry ids 7 and 8; ids 4 to 6 are used by no property of this
   * entity, and the model in MyObjectBox shows the same gaps.
   */
  public final static Property<Transcription> internalCounter = new Property<>(__INSTANCE, 4, 7, long.class, "internalCounter");

  public final static Property<Transcription> closed = new Property<>(__INSTANCE, 5, 8, boolean.class, "closed");

  @SuppressWarnings("unchecked")
  public final static Property<Transcription>[] __ALL_PROPERTIES = new Property[]{
      id,
      title,
      text,
      createdTimestamp,
      internalCounter,
      closed
  };

  public final static Property<Transcription> __ID_PROPERTY = id;

  static {
    // The relation reads an entity's segments through its getter; 6 is the relation id, matching
    // the segments relation and the last relation id set in MyObjectBox.
    segments = new RelationInfo<>(__INSTANCE, TranscriptionSegment_.__INSTANCE, new ToManyGetter<Transcription, TranscriptionSegment>() {
      @Override
      public List<TranscriptionSegment> getToMany(Transcription entity) {
        return entity.getSegments();
      }
    }, 6);
  }

  @Override
  public Property<Transcription>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<Transcription> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return "Transcription";
  }

  @Override
  public Class<Transcription> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Must stay equal to __ENTITY_ID and to the Transcription entity id in MyObjectBox.
    return 1;
  }

  public String getEntityName() {
    return "Transcription";
  }

  @Override
  public IdGetter<Transcription> getIdGetter() {
    return __ID_GETTER;
  }

  public Property<Transcription> getIdProperty() {
    return __ID_PROPERTY;
  }

  public static final class TranscriptionIdGetter implements IdGetter<Transcription> {
    @Override
    public long getId(Transcription object) {
      return object.getId();
    }
  }
}
