/*
 * Declares the React Native bridge contract for a module that JavaScript finds as
 * RNWalletConnectPay; subclasses implement four methods that take JSON strings, three of which
 * answer through a Promise.
 */
package com.walletconnect.reactnativemodule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeRNWalletConnectPaySpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this value, so JavaScript looks the module up by this exact string.
   */
  public static final String NAME = "RNWalletConnectPay";

  public NativeRNWalletConnectPaySpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Takes no Promise, so the JavaScript caller gets no result or error back.
   */
  @ReactMethod
  public abstract void initialize(String sdkConfig);

  @ReactMethod
  public abstract void getPaymentOptions(String requestJson, Promise promise);

  @ReactMethod
  public abstract void getRequiredPaymentActions(String requestJson, Promise promise);

  @ReactMethod
  public abstract void confirmPayment(String confirmJson, Promise promise);
}
