/*
 * Exposes a range of a FrozenList as a list, translating each index by the stored offset.
 */
package app.util.collections;

import collections.BaseList;

import checks.IndexChecks;

import immutable.FrozenList;

import java.util.List;

/**
 * A view of a contiguous range of a list that does not copy its elements.
 */
public final class SubListView extends BaseList {
  public final FrozenList source;
  public final int offset;
  public final int length;

  public SubListView(FrozenList source, int from, int to) {
    this.source = source;
    this.offset = from;
    // Throws before length is set when the range falls outside the source's size.
    IndexChecks.checkRange(from, to, source.getSize());
    this.length = to - from;
  }

  @Override
  public final int getSize() {
    return length;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkIndex(index, length);
    return source.get(offset + index);
  }

  @Override
  public final List subList(int from, int to) {
    IndexChecks.checkRange(from, to, length);
    int base = offset;
    // For example, a view at offset 3 given subList(1, 4) yields a view over source indices [4,
    // 7), so nested views never chain through each other.
    return new SubListView(source, from + base, base + to);
  }
}
