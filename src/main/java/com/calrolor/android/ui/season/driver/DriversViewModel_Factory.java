/*
 * Builds DriversViewModel instances for dependency injection, resolving a Repository from the
 * stored provider on every get() call and passing it to the constructor.
 */
package com.calrolor.android.ui.season.driver;

import com.calrolor.android.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriversViewModel_Factory implements Factory<DriversViewModel> {
  private final Provider<Repository> repositoryProvider;

  public DriversViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DriversViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DriversViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new DriversViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a Repository; get() delegates here after resolving
   * one from the provider.
   */
  public static DriversViewModel newInstance(Repository repository) {
    return new DriversViewModel(repository);
  }
}
