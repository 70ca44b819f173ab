/*
 * Builds LegalViewModel for Dagger: get takes a Repository from the held provider and passes it to
 * newInstance, which calls the constructor directly; create wraps a provider in a new factory.
 */
package com.calrolor.android.ui.more;

import com.calrolor.android.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalViewModel_Factory implements Factory<LegalViewModel> {
  private final Provider<Repository> repositoryProvider;

  public LegalViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LegalViewModel get() {
    // Nothing is cached, so each call returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static LegalViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new LegalViewModel_Factory(repositoryProvider);
  }

  public static LegalViewModel newInstance(Repository repository) {
    return new LegalViewModel(repository);
  }
}
