// Stand-in for the AnyThink ad SDK (not served): the info of a shown ad.
package com.anythink.core.api;

public class ATAdInfo {
}
