/*
 * Builds PartnerViewModel for Dagger: get pulls a Repository from the held provider and hands it
 * to newInstance, which calls the constructor directly; create wraps a provider in a new factory.
 */
package com.calrolor.android.ui.home.partner;

import com.calrolor.android.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerViewModel_Factory implements Factory<PartnerViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PartnerViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PartnerViewModel get() {
    // Nothing is cached here, so each call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static PartnerViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PartnerViewModel_Factory(repositoryProvider);
  }

  public static PartnerViewModel newInstance(Repository repository) {
    return new PartnerViewModel(repository);
  }
}
