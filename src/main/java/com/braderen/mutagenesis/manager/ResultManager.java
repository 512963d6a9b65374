package com.braderen.mutagenesis.manager;

/**
 * Manages search results; this program makes none.
 */
public class ResultManager
{
}
