/*
 * Builds ProvStandingsViewModel instances for dependency injection, resolving a Repository from
 * the stored provider each time get() runs and handing it to the constructor.
 */
package com.calrolor.android.ui.season.prov;

import com.calrolor.android.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvStandingsViewModel_Factory implements Factory<ProvStandingsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ProvStandingsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProvStandingsViewModel get() {
    // The provider is asked on each get(), so the Repository used depends on that provider's own
    // scoping, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ProvStandingsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ProvStandingsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a Repository; get() delegates here after resolving
   * one.
   */
  public static ProvStandingsViewModel newInstance(Repository repository) {
    return new ProvStandingsViewModel(repository);
  }
}
