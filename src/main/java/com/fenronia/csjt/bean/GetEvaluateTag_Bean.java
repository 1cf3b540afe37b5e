/*
 * Holds tags as a list of lists of id and title pairs, reached as getRs().get(i).get(j); the outer
 * list or any inner list may be null.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class GetEvaluateTag_Bean {

    private List<List<RsBean>> rs;

    public List<List<RsBean>> getRs() {
        return rs;
    }

    public static class RsBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
