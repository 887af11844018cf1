package com.bravovel.wargerannew;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Firebase messaging service subclass that keeps all inherited behaviour.
 */
public class MyFirebaseMessagingServise extends FirebaseMessagingService {

}
