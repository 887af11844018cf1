// Stand-in for Firebase's instance-ID service base class, which no served firebase-iid still holds.
// A plain Service that binds to nothing, so that the app's MyFirebaseInstanceIDServise builds and
// can be created; it talks to no Firebase server.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
