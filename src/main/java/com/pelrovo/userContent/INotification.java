/*
 * Callbacks that GetNotificationModel uses for its reply; the body strings are passed on as the
 * server sent them.
 */
package com.pelrovo.userContent;

/**
 * Receives the notification reply.
 */
public interface INotification {
    void sendSuccessResponse(String successMessage);

    void sendFailureResponse(String failureMessage);

    void dismissPDialog();
}
