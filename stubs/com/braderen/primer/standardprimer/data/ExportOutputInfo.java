// Stand-in for the maker's primer library (primer.standardprimer.data): the target of an export.
package com.braderen.primer.standardprimer.data;

public class ExportOutputInfo
{
    private final String exportFile;
    private final PrimerExpParameters parameters;

    public ExportOutputInfo(String exportFile, PrimerExpParameters parameters)
    {
        this.exportFile = exportFile;
        this.parameters = parameters;
    }

    public String getExportFile() { return exportFile; }
    public PrimerExpParameters getPrimerExpParameters() { return parameters; }
}
