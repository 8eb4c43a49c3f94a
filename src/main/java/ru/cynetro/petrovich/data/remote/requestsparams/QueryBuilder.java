/*
 * Base for builders whose build method returns request query parameters as a map of strings.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import java.util.Map;

public abstract class QueryBuilder {
    public abstract Map<String, String> build();

}
