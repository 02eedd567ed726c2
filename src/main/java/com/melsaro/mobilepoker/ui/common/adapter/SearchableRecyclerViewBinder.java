/*
 * Row types depend on the current search query. getItemType passes the query to filterByQuery, and
 * it is null until setSearchQuery runs.
 */
package com.melsaro.mobilepoker.ui.common.adapter;

public abstract class SearchableRecyclerViewBinder<T> implements RecyclerViewBinder<T> {

    private String searchQuery;

    @Override
    public int getItemType(int position){
        return filterByQuery(position, searchQuery);
    }

    public abstract int filterByQuery(int position, String query);

    public void setSearchQuery(String query){
        this.searchQuery = query;
    }
}
