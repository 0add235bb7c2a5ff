/*
 * Models a reviews or Q&A reply as two lists: keyword tags, each a word with its count, and
 * entries, each a nickname, date and content string.
 */
package com.lordatix.lib_base.entity;

import java.util.List;

/**
 * 商品评价（或答疑）：关键词标签与列表
 */
public class GoodsDCommentsResponse {

    /**
     * Nothing here initialises either list, so each is null when the reply omits it; check before
     * iterating.
     */
    private List<Keyword> keywords;
    private List<Comment> comments;

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public static class Keyword {

        private String word;
        private int count;

        public String getWord() {
            return word;
        }

        public int getCount() {
            return count;
        }
    }

    public static class Comment {

        private String nick;
        /**
         * The date stays the raw string from the reply; no parsing or format is enforced.
         */
        private String date;
        private String content;

        public String getNick() {
            return nick;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }
    }
}
