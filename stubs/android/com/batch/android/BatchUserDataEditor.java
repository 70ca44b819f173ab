package com.batch.android;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Stand-in for the Batch user data editor: changes are collected and applied to Batch.User in
 * order on save().
 */
public final class BatchUserDataEditor {
  private final List<Runnable> changes = new ArrayList<>();

  BatchUserDataEditor() {
  }

  public BatchUserDataEditor setIdentifier(String identifier) {
    changes.add(() -> Batch.User.identifier = identifier);
    return this;
  }

  public BatchUserDataEditor clearTagCollection(String collection) {
    changes.add(() -> Batch.User.tagCollections.remove(collection));
    return this;
  }

  public BatchUserDataEditor addTag(String collection, String tag) {
    changes.add(() -> Batch.User.tagCollections.computeIfAbsent(collection, c -> new HashSet<>()).add(tag));
    return this;
  }

  public void save() {
    for (Runnable change : changes) {
      change.run();
    }
    changes.clear();
  }
}
