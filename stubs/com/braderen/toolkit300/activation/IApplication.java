// Stand-in for the maker's toolkit library (toolkit300): the application contract the licence layer drives.
package com.braderen.toolkit300.activation;

public interface IApplication
{
    void close();
    void showAboutBox();
    void handleNewAppRequest(String request);
    void exitApplication();
}
