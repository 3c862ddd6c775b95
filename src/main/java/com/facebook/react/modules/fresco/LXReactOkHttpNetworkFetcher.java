/*
 * Extends ReactOkHttpNetworkFetcher with no added behaviour, handing the supplied OkHttpClient to
 * its constructor.
 */
package com.facebook.react.modules.fresco;

import okhttp3.OkHttpClient;

public class LXReactOkHttpNetworkFetcher extends ReactOkHttpNetworkFetcher {
  public LXReactOkHttpNetworkFetcher(OkHttpClient client) {
    super(client);
  }
}
