// Stand-in for Firebase's messaging service base class, which no registry here serves.
// A plain Service that binds to nothing, so that the app's MyFirebaseMessagingServise builds and
// can be created; no push message ever arrives.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
