package com.fenronia.csjt.bean;

/**
 * One stage of a project being created, kept as JSON in SharedPreferences by CreateProjectHelp. No
 * member of a stage is read, so it has none.
 */
public class Stage_Bean {
}
