/*
 * Shows the user's favorite images in a three-column grid. onCreate sets up the RecyclerView, then
 * loadFavorites copies every key of the private "Favorites" preferences file into the favorites
 * list. That list is handed to FavoritesAdapter, so it must be filled before the adapter is built.
 */
package com.pribenix.tree_drawing_ideas;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import adapters.FavoritesAdapter;
import app.resources.DrawableRes;
import app.resources.LayoutRes;

public class FavoritesActivity extends AppCompatActivity {

    // 声明所需的变量
    private RecyclerView recyclerView;
    private FavoritesAdapter adapter;
    /**
     * Holds the preference keys as strings, in whatever order the key set yields, since nothing
     * sorts them.
     */
    private List favorites;

    // 加载收藏夹数据的方法
    private void loadFavorites() {
        // 获取共享首选项文件中的数据
        SharedPreferences sharedPreferences = getSharedPreferences("Favorites", Context.MODE_PRIVATE);
        // 获取收藏夹数据: FullscreenImage keeps one key per favorite image label
        Set favoritesSet = sharedPreferences.getAll().keySet();
        // 将收藏夹数据转换为列表
        favorites = new ArrayList<>(favoritesSet);
    }

    // 重写onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(LayoutRes.activityFavorites);

        // 获取RecyclerView
        recyclerView = findViewById(DrawableRes.favoritesRecyclerView);
        // 创建GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // 设置recyclerView的布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // 加载收藏夹数据
        loadFavorites();
        // 设置适配器
        adapter = new FavoritesAdapter(favorites);
        // 设置recyclerView的适配器
        recyclerView.setAdapter(adapter);
    }
}
