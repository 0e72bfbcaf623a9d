/*
 * Callbacks for request, load, failure, show, click and close, each given a network name.
 */
package com.mirorix.events;

public interface SdkListener {

  void request(String network);
  void loaded(String network);
  void failed(String network);
  void shown(String network);
  void clicked(String network);
  void closed(String network);

}
