package com.braderen.mutagenesis.manager;

/**
 * Manages primer results; this program makes none.
 */
public class PrimerManager
{
}
