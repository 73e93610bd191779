package com.draletec.project.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A page of the More menu: no action bar and a Back button. Its static load() sends a server call
 * for any screen or page and hands a Code "200" answer to the screen's action; any other answer
 * shows its message in a toast.
 */
public class MorePage extends AppCompatActivity {

    public interface JsonAction {
        void run(JSONObject obj) throws JSONException;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
    }

    public void back(View view) {
        finish();
    }

    RecyclerView recycler(int id) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        return recyclerView;
    }

    /** For a screen that waits for the answer: the progress dialog while the call runs, a toast when it fails. */
    public static void load(Activity activity, Call<String> call, JsonAction action) {
        ViewDialoque viewDialoque = new ViewDialoque(activity);
        viewDialoque.showDialog();
        send(activity, viewDialoque, null, call, action);
    }

    /** For a page that loads beside others: no dialog, a failure only logged, the answer dropped once the page has gone. */
    public static void load(Fragment fragment, Call<String> call, JsonAction action) {
        send(fragment.getActivity(), null, fragment, call, action);
    }

    private static void send(Activity activity, @Nullable ViewDialoque viewDialoque, @Nullable Fragment page, Call<String> call, JsonAction action) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (viewDialoque != null) {
                    viewDialoque.hideDialog();
                }
                if (page != null && !page.isAdded()) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    if (obj.optString("Code").equals("200")) {
                        action.run(obj);
                    } else {
                        Toast.makeText(activity, obj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                if (viewDialoque == null) {
                    t.printStackTrace();
                } else {
                    viewDialoque.hideDialog();
                    Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** The answer's "data" array as items of the given class (their fields named as its keys). */
    public static <T> ArrayList<T> list(JSONObject obj, Class<T> item) throws JSONException {
        return new Gson().fromJson(obj.getJSONArray("data").toString(), TypeToken.getParameterized(ArrayList.class, item).getType());
    }
}
