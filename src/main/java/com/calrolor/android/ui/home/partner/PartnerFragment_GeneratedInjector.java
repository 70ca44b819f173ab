/*
 * Declares the one hook a component implements to inject PartnerFragment's members.
 */
package com.calrolor.android.ui.home.partner;

public interface PartnerFragment_GeneratedInjector {
  void injectPartnerFragment(PartnerFragment partnerFragment);
}
