/*
 * Writes TranscriptionSegment entities into the store. put() first sends the audio samples through
 * collectShortArray on the same cursor. A second collect call then carries text, the two optional
 * timestamps and the error code, and returns the id. Each nullable field that is absent is sent
 * with property id 0, so it is not stored. The CollectError value is turned into an int by a
 * converter that the cursor owns.
 */
package com.rl.transcribe.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor that puts {@link TranscriptionSegment} entities into the store.
 */
public final class TranscriptionSegmentCursor extends Cursor<TranscriptionSegment> {
  private static final TranscriptionSegment_.TranscriptionSegmentIdGetter ID_GETTER = TranscriptionSegment_.__ID_GETTER;

  private final static int __ID_text = TranscriptionSegment_.text.id;
  private final static int __ID_startTimestamp = TranscriptionSegment_.startTimestamp.id;
  private final static int __ID_endTimestamp = TranscriptionSegment_.endTimestamp.id;
  private final static int __ID_audioData = TranscriptionSegment_.audioData.id;
  private final static int __ID_error = TranscriptionSegment_.error.id;

  /**
   * One converter per cursor, reused by every put on it.
   */
  private final CollectErrorConverter errorConverter = new CollectErrorConverter();

  @Override
  public long getId(TranscriptionSegment entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of this object within its box.
   */
  @Override
  public final long put(TranscriptionSegment entity) {
    short[] audioData = entity.getAudioData();
    int __id5 = audioData != null ? __ID_audioData : 0;
    // Sends the audio first; the collect313311 call below completes the same put and returns the
    // id, so these two calls must keep this order.
    collectShortArray(cursor, 0, 1, __id5, audioData);
    String text = entity.getText();
    int __id2 = text != null ? __ID_text : 0;

    Long startTimestamp = entity.getStartTimestamp();
    int __id3 = startTimestamp != null ? __ID_startTimestamp : 0;
    Long endTimestamp = entity.getEndTimestamp();
    int __id4 = endTimestamp != null ? __ID_endTimestamp : 0;
    CollectError error = entity.getError();
    // The error is converted only when non-null; convertToDatabaseValue yields a boxed Integer
    // whose intValue is what gets stored.
    int __id6 = error != null ? __ID_error : 0;

    // The value expressions test the id variable rather than the object, so a null Long is never
    // unboxed; an absent timestamp is sent as 0L under property id 0.
    long __assignedId = Cursor.collect313311(cursor,
        entity.getId(), 2,
        // text
        __id2, text,
        0, null, 0, null, 0, null,
        // startTimestamp, endTimestamp
        __id3, __id3 != 0 ? startTimestamp.longValue() : 0L, __id4, __id4 != 0 ? endTimestamp.longValue() : 0L,
        // error
        __id6, __id6 != 0 ? errorConverter.convertToDatabaseValue(error).intValue() : 0L,
        0, 0, 0, 0, 0, 0,
        0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);

    return __assignedId;
  }

  public TranscriptionSegmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, TranscriptionSegment_.__INSTANCE, boxStore);
  }

  public static final class Factory implements CursorFactory<TranscriptionSegment> {
    @Override
    public Cursor<TranscriptionSegment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new TranscriptionSegmentCursor(tx, cursor, boxStore);
    }
  }

}
