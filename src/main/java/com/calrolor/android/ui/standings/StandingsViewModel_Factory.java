/*
 * Builds StandingsViewModel instances for dependency injection, resolving a Repository from the
 * stored provider on every get() call and passing it to the constructor.
 */
package com.calrolor.android.ui.standings;

import com.calrolor.android.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandingsViewModel_Factory implements Factory<StandingsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public StandingsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StandingsViewModel get() {
    // The provider is asked on each get(), so which Repository arrives depends on that provider's
    // scoping.
    return newInstance(repositoryProvider.get());
  }

  public static StandingsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new StandingsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a Repository; get() delegates here after resolving
   * one.
   */
  public static StandingsViewModel newInstance(Repository repository) {
    return new StandingsViewModel(repository);
  }
}
