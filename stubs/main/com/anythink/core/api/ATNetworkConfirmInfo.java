// Stand-in for the AnyThink ad SDK (not served): the download confirmation of an ad network.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
