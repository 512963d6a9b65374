// Stand-in for the maker's primer library (primer.standardprimer.database): the primer tables' queries,
// of which this program uses none.
package com.braderen.primer.standardprimer.database;

public class StandardPrimerQueries
{
    public StandardPrimerQueries()
    {
    }
}
