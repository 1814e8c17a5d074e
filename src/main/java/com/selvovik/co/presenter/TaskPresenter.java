package com.selvovik.co.presenter;

import com.selvovik.co.http.api.TaskAPI;

/**
 * The officer's tasks for the screens, over TaskAPI.
 */
public class TaskPresenter {

    private final TaskAPI mTaskAPI = new TaskAPI();

    // part G: locations
}
