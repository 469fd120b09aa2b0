/*
 * Lets React Native create the payment module by name and describes it in advance. The name is the
 * link between the two: both getModule and the info map key on NativeRNWalletConnectPaySpec.NAME.
 */
package com.walletconnect.reactnativemodule

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

/**
 * Hands React Native the RNWalletConnectPay module, described as a TurboModule.
 */
class RNWalletConnectPayPackage : BaseReactPackage() {
    /**
     * A new module is built on each request for the matching name. Any other name returns null,
     * which tells React Native this package does not provide it.
     */
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? =
        if (name == NativeRNWalletConnectPaySpec.NAME) RNWalletConnectPayModule(reactContext) else null

    /**
     * The class name given here must be the module that getModule returns, because both are
     * registered under the same name.
     */
    override fun getReactModuleInfoProvider() = object : ReactModuleInfoProvider {
        override fun getReactModuleInfos() = mapOf(
            NativeRNWalletConnectPaySpec.NAME to ReactModuleInfo(
                NativeRNWalletConnectPaySpec.NAME,
                RNWalletConnectPayModule::class.java.name,
                false, // canOverrideExistingModule
                false, // needsEagerInit
                false, // isCxxModule
                true, // isTurboModule
            ),
        )
    }
}
