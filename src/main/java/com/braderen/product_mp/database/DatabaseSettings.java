/*
 * Hands out one shared, lazily built instance of each query helper through static getters. Each
 * getter creates its helper on the first call and returns the same object on later calls, so all
 * callers share it.
 */
package com.braderen.product_mp.database;

public class DatabaseSettings 
{
    private static ReactionConditionQueries reactionCondition ;
    private static SearchParamQueries searchParam;
    private static com.braderen.primer.standardprimer.database.StandardPrimerQueries standardPrimer;
    private static ProjectInfoQueries projectInfo;
    /**
     * Protected, so the class is used through its static getters.
     */
    protected DatabaseSettings(){}

    public static ReactionConditionQueries getReactionCondition() 
    {
        // The first call creates the helper; every later call returns that same instance.
        if(reactionCondition == null) 
        {
            reactionCondition = new ReactionConditionQueries();
        }
        return reactionCondition;
    }

    public static SearchParamQueries getSearchParam() 
    {
        if(searchParam == null) 
        {
            searchParam = new SearchParamQueries();
        }
        return searchParam;
    }

    public static com.braderen.primer.standardprimer.database.StandardPrimerQueries getStandardPrimer() 
    {
        if(standardPrimer == null) 
        {
            standardPrimer = new com.braderen.primer.standardprimer.database.StandardPrimerQueries();
        }
        return standardPrimer;
    }

    public static ProjectInfoQueries getProjectInfo() 
    {
        if(projectInfo == null) 
        {
            projectInfo = new ProjectInfoQueries();
        }
        return projectInfo;
    }

}
