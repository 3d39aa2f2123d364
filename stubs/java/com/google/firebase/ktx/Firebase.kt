// Stand-in for the Firebase KTX entry object (com.google.firebase:firebase-common-ktx): the receiver
// that the Firebase extension properties (e.g. Firebase.remoteConfig) hang on.
package com.google.firebase.ktx

object Firebase
