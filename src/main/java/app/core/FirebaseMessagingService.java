package app.core;

public class FirebaseMessagingService {
}
