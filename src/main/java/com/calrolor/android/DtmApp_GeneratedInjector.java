/*
 * Gives SingletonC, which implements it, an inject method for DtmApp.
 */
package com.calrolor.android;

public interface DtmApp_GeneratedInjector {
  void injectDtmApp(DtmApp dtmApp);
}
