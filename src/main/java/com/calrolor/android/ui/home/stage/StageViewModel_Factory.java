/*
 * Builds StageViewModel for Dagger: get pulls a Repository from the held provider and passes it to
 * newInstance, which calls the constructor directly; create wraps a provider in a new factory.
 */
package com.calrolor.android.ui.home.stage;

import com.calrolor.android.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StageViewModel_Factory implements Factory<StageViewModel> {
  private final Provider<Repository> repositoryProvider;

  public StageViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StageViewModel get() {
    // Nothing is cached, so every call returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static StageViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new StageViewModel_Factory(repositoryProvider);
  }

  public static StageViewModel newInstance(Repository repository) {
    return new StageViewModel(repository);
  }
}
