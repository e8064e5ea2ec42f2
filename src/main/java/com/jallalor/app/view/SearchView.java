/*
 * Callback passing one ResponseSearch object to getSerch, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSearch;

public interface SearchView extends IBaseView{
    void getSerch(ResponseSearch responseSearch);
}
