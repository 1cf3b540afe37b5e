/*
 * Keeps an in-progress project draft in shared preferences through SpUtil: plain text fields, a
 * host flag and a list of stages stored as one Gson JSON string. A single instance reads and
 * writes every key, and it is built from the first context passed to getInstance, so all callers
 * share the same draft. clear resets every key, after which getStageAll yields an empty list.
 */
package com.fenronia.csjt.utils;

import android.content.Context;

import com.fenronia.csjt.bean.Stage_Bean;
import com.fenronia.csjt.utils.JsonUtil.JsonFactory;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import java.util.ArrayList;

public class CreateProjectHelp {
    private static CreateProjectHelp createProjectHelp;
    private Context context;
    private final String STAGEJSON="stageJson";
    private final String TITLE="title";
    private String DESC="desc";
    private String IMAGS="imags";
    private String DESIGNID="designID";
    private String PRICE="price";
    private String HOST="host";

    private CreateProjectHelp(Context context){
        this.context=context;
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static CreateProjectHelp getInstance(Context context) {
        if(createProjectHelp==null)
            createProjectHelp=new CreateProjectHelp(context);
        return createProjectHelp;
    }

    public String getTitle(){
        return SpUtil.getString(context,TITLE);
    }

    public void setTitle(String title){
        SpUtil.setString(context,TITLE,title);
    }

    public String getDesc(){
        return SpUtil.getString(context,DESC);
    }

    public void setDesc(String desc){
        SpUtil.setString(context,DESC,desc);
    }

    public String getImags(){
        return SpUtil.getString(context,IMAGS);
    }

    public void setImags(String imags){
        SpUtil.setString(context,IMAGS,imags);
    }

    public String getDesignID(){
        return SpUtil.getString(context,DESIGNID);
    }

    public void setDesignID(String designID){
        SpUtil.setString(context,DESIGNID,designID);
    }

    public String getPrice(){
        return SpUtil.getString(context,PRICE);
    }

    public void setPrice(String price){
        SpUtil.setString(context,PRICE,price);
    }

    public boolean isHost(){
        return SpUtil.getBoolean(context,HOST,false);
    }

    public void setHost(boolean host){
        SpUtil.setBoolean(context,HOST,host);
    }


    /**
     * Replaces the stage at position when one exists, otherwise inserts it there, then rewrites
     * the whole list as JSON. Example: with 3 stored stages, position 1 replaces the second one
     * and position 3 appends; position must not exceed the list size, because ArrayList.add throws
     * beyond it.
     */
    public void addStage(Stage_Bean stage_bean, int position) {
        Gson gson = new Gson();
        ArrayList<Stage_Bean> stageList = getStageAll();
        if (stageList.size() > position) {
            stageList.remove(position);
        }
        stageList.add(position, stage_bean);
        String obj = gson.toJson(stageList);
        SpUtil.setString(context, STAGEJSON, obj.toString());
    }


    public ArrayList<Stage_Bean> getStageAll() {
        String stagJson = SpUtil.getString(context, STAGEJSON);
        // A missing key and the empty string written by clear both read as no stages.
        if (stagJson == null || stagJson.equals("")) {
            return new ArrayList<>();
        }
        return (ArrayList<Stage_Bean>) JsonFactory.instantce().getBeans(stagJson, Stage_Bean.class);
    }


    public void delStage(){

    }

    public void clear(){
        SpUtil.setString(context, STAGEJSON, "");
        SpUtil.setString(context,TITLE,"");
        SpUtil.setString(context,DESC,"");
        SpUtil.setString(context,IMAGS,"");
        SpUtil.setString(context,DESIGNID,"");
        SpUtil.setString(context,PRICE,"");
        SpUtil.setBoolean(context,HOST,false);
    }

}
