/*
 * Declares a two-sided list contract in which all three Presenter loads and the View's
 * getItemsFail take a left flag, and the View receives integer lists through setBeaforItems and
 * setAfterItems.
 */
package com.fenronia.csjt.module.caseProduct;

import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface CaseProductDetContract {

    interface View {

        void setBeaforItems(List<Integer> entity);

        void setAfterItems(List<Integer> entity);

        void getItemsFail(boolean left, String failMessage);

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        /**
         * Every argument here is a String, including page index and page size; the short filter
         * names are used as they stand.
         */
        void getDet(boolean left, String type, String pageIndex, String pageSize, String keyword, String sjlx, String sysc, String jgfw, String ztys, String gnx, String cpcz, String sjfg, String orderby);

        void getListFromDesignerHome(boolean left, String duserId, String type, int mPage, int PAGESIZE);

        void getListFromCollection(boolean left, int mPage, String type);
    }
}
