/*
 * Shows a works list for the type given in the launching intent, titled with the intent's title,
 * and opens the search screen from the search row. The view hook reads both extras, sets the
 * title, and either reuses the list fragment already attached to fl or adds a new one built for
 * the type.
 */
package com.fenronia.csjt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.fragment.TabWorks_item_Fragment;
import com.fenronia.csjt.module.search.SearchIndexActivity;

public class WorksCase_Activity extends BaseActivity {


    @Bind(R.id.fl)
    FrameLayout fl;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_search)
    LinearLayout mLayoutSearch;

    String type;
    String title;

    TabWorks_item_Fragment tabWorks_item_fragment;
    FragmentManager fragmentManager;

    @Override
    protected int getView() {
        return R.layout.activity_works_case_;
    }

    @Override
    protected void initView() {

        // If the intent lacks these extras both values are null, and setText(null) leaves the
        // title empty.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");

        tvTiitleText.setText(title);

        fragmentManager = getSupportFragmentManager();

        // A fragment restored into fl after recreation is kept as it is, so it keeps the type it
        // was created with and no second copy is added.
        if (fragmentManager.findFragmentById(R.id.fl) instanceof TabWorks_item_Fragment) {
            tabWorks_item_fragment = (TabWorks_item_Fragment) fragmentManager.findFragmentById(R.id.fl);
        } else {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        tabWorks_item_fragment = TabWorks_item_Fragment.newInstance(type);

        fragmentTransaction.add(R.id.fl, tabWorks_item_fragment);
        fragmentTransaction.commit();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListerner() {
        mLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the search screen through the base activity's helper, passing
                // currentSelect as 2.
                WorksCase_Activity.this.startNewActicty(new Intent(WorksCase_Activity.this.context, SearchIndexActivity.class).putExtra("currentSelect", 2));
            }
        });
    }

    @Override
    protected void initData() {

    }


}
