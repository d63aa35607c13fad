/*
 * Writes Transcription entities into the ObjectBox store. put() gathers the string, long and
 * boolean fields into one native collect call on the cursor handle. It then writes the assigned id
 * back to the entity, attaches the store and applies the segments list. The property ids sent come
 * from Transcription_ and must agree with the model in MyObjectBox. Factory lets the store create
 * this cursor for a transaction.
 */
package com.rl.transcribe.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor that puts {@link Transcription} entities into the store.
 */
public final class TranscriptionCursor extends Cursor<Transcription> {
  private static final Transcription_.TranscriptionIdGetter ID_GETTER = Transcription_.__ID_GETTER;

  private final static int __ID_title = Transcription_.title.id;
  private final static int __ID_text = Transcription_.text.id;
  private final static int __ID_createdTimestamp = Transcription_.createdTimestamp.id;
  private final static int __ID_internalCounter = Transcription_.internalCounter.id;
  private final static int __ID_closed = Transcription_.closed.id;

  @Override
  public long getId(Transcription entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of this object within its box.
   */
  @Override
  public final long put(Transcription entity) {
    String title = entity.getTitle();
    // A property id of 0 marks its slot as unused, so a null title or text is left out of the
    // record instead of being stored.
    int __id1 = title != null ? __ID_title : 0;
    String text = entity.getText();
    int __id2 = text != null ? __ID_text : 0;

    long __assignedId = Cursor.collect313311(cursor,
        entity.getId(), 3,
        // title, text
        __id1, title, __id2, text,
        0, null, 0, null, __ID_createdTimestamp, entity.getCreatedTimestamp(), __ID_internalCounter, entity.getInternalCounter(), __ID_closed, entity.getClosed() ? 1 : 0,
        0, 0, 0, 0, 0, 0,
        0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);

    attachEntity(entity);
    // Runs only after setId, so the segments relation is written against the id just assigned to
    // this entity.
    checkApplyToManyToDb(entity.getSegments(), TranscriptionSegment.class);
    return __assignedId;
  }

  public TranscriptionCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, Transcription_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<Transcription> {
    @Override
    public Cursor<Transcription> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new TranscriptionCursor(tx, cursor, boxStore);
    }
  }

  private void attachEntity(Transcription entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
