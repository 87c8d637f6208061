package com.qualedex.application.ui.search;

import androidx.fragment.app.Fragment;

import cn.k3.bao66.R;

import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseFragment;

/**
 * The image search: the camera (SearchCameraFragment) takes or picks the photo, then
 * SearchImgFragment uploads it and shows the results. The fragments report back through
 * ResultCallback: 1 with the photo's path, 2 to leave, 0 "close" to return to the camera.
 */
public class SearchCameraActivity extends BaseActivity implements BaseFragment.ResultCallback {

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_search_camera;
    }

    @Override
    protected void initView() {
        show(new SearchCameraFragment());
    }

    @Override
    protected void initLoad() {
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onResult(int requestCode, String data) {
        if (requestCode == 1) {
            SearchImgFragment fragment = new SearchImgFragment();
            fragment.setImgPath(data);
            show(fragment);
        } else if (requestCode == 2) {
            finish();
        } else {
            show(new SearchCameraFragment());
        }
    }
}
