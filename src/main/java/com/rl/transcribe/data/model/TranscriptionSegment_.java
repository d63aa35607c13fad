/*
 * Describes the TranscriptionSegment entity to ObjectBox. It holds the entity id and name, a
 * Property for each of six fields, the cursor factory used for writes and an id getter.
 * TranscriptionSegmentCursor reads the property ids from here when it puts an entity. These ids
 * must match the TranscriptionSegment part of the model in MyObjectBox: entity 2 with properties 1
 * to 6.
 */
package com.rl.transcribe.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TranscriptionSegment_ implements EntityInfo<TranscriptionSegment> {

  // Constants for class name and ID.
  public static final Class<TranscriptionSegment> __ENTITY_CLASS = TranscriptionSegment.class;
  public static final String __DB_NAME = "TranscriptionSegment";
  public static final int __ENTITY_ID = 2;
  public static final String __ENTITY_NAME = "TranscriptionSegment";

  public static final CursorFactory<TranscriptionSegment> __CURSOR_FACTORY = new TranscriptionSegmentCursor.Factory();

  static final TranscriptionSegmentIdGetter __ID_GETTER = new TranscriptionSegmentIdGetter();
  /**
   * The properties below pass __INSTANCE to their constructors, so this field must stay above
   * them; static fields initialise in text order and would otherwise receive null.
   */
  public final static TranscriptionSegment_ __INSTANCE = new TranscriptionSegment_();

  /**
   * Arguments are the entity info, the position in __ALL_PROPERTIES, the property id from the
   * model, the Java type and the name; true marks the id property.
   */
  public final static Property<TranscriptionSegment> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<TranscriptionSegment> text = new Property<>(__INSTANCE, 1, 2, String.class, "text");

  public final static Property<TranscriptionSegment> startTimestamp = new Property<>(__INSTANCE, 2, 3, Long.class, "startTimestamp");

  public final static Property<TranscriptionSegment> endTimestamp = new Property<>(__INSTANCE, 3, 4, Long.class, "endTimestamp");

  public final static Property<TranscriptionSegment> audioData = new Property<>(__INSTANCE, 4, 5, short[].class, "audioData");

  /**
   * Stored as an int while the entity field is a CollectError; the last two arguments name the
   * converter and the entity-side type used to translate between them.
   */
  public final static Property<TranscriptionSegment> error = new Property<>(__INSTANCE, 5, 6, int.class, "error", false, "error", CollectErrorConverter.class, CollectError.class);

  @SuppressWarnings("unchecked")
  public final static Property<TranscriptionSegment>[] __ALL_PROPERTIES = new Property[]{
      id,
      text,
      startTimestamp,
      endTimestamp,
      audioData,
      error
  };

  public final static Property<TranscriptionSegment> __ID_PROPERTY = id;

  @Override
  public Property<TranscriptionSegment>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public CursorFactory<TranscriptionSegment> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    // Repeats __DB_NAME as a literal, so renaming the entity means changing both.
    return "TranscriptionSegment";
  }

  @Override
  public Class<TranscriptionSegment> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return 2;
  }

  public String getEntityName() {
    return "TranscriptionSegment";
  }

  @Override
  public IdGetter<TranscriptionSegment> getIdGetter() {
    return __ID_GETTER;
  }

  public Property<TranscriptionSegment> getIdProperty() {
    return __ID_PROPERTY;
  }

  public static final class TranscriptionSegmentIdGetter implements IdGetter<TranscriptionSegment> {
    @Override
    public long getId(TranscriptionSegment object) {
      return object.getId();
    }
  }
}
