/*
 * Builds TvViewModel instances from a Repository provider. get() asks the provider for a
 * Repository on every call and passes it to newInstance, which calls the constructor.
 */
package com.calrolor.android.ui.dtmtv;

import com.calrolor.android.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvViewModel_Factory implements Factory<TvViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TvViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TvViewModel get() {
    // Each call creates a new view model; only the repository may be shared, depending on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static TvViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TvViewModel_Factory(repositoryProvider);
  }

  public static TvViewModel newInstance(Repository repository) {
    return new TvViewModel(repository);
  }
}
