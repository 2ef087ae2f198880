/*
 * Runs a chat screen on top of a shared chat service obtained from OmniChat. It authenticates,
 * shows message history in a RecyclerView backed by ChatAdapter, sends typed text, gallery picks
 * and camera photos, and reacts to the service's callbacks for history, incoming messages, send
 * results, agent changes, typing and rating prompts. Service callbacks may arrive off the main
 * thread, so most handlers post their view work to the host activity's UI thread. Lifecycle
 * methods and a connectivity receiver stop the service and set hasDisconnected; onStart and
 * onNetworkConnected re-authenticate when that flag is set and then clear it. onCreateView must
 * run onCreateChat before initViews, because initViews reads the design object that onCreateChat
 * loads.
 */
package ru.rt.omni_ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

import ru.rt.omni_ui.R;
import ru.rt.omni_ui.core.OmniChat;
import ru.rt.omni_ui.core.OmniChatAuthHandler;
import ru.rt.omni_ui.core.OmniChatHandler;
import ru.rt.omni_ui.core.OmniChatService;
import ru.rt.omni_ui.core.model.Agent;
import ru.rt.omni_ui.core.model.Message;
import ru.rt.omni_ui.core.model.MessageData;
import ru.rt.omni_ui.core.model.State;
import ru.rt.omni_ui.core.model.TextMessageData;
import ru.rt.omni_ui.core.model.Token;
import ru.rt.omni_ui.data.ByteBufferImage;
import ru.rt.omni_ui.models.MessageDisplay;
import ru.rt.omni_ui.models.OmnichatDesign;
import ru.rt.omni_ui.receivers.NetworkChangeReceiver;
import ru.rt.omni_ui.utils.ImageFilePath;
import ru.rt.omni_ui.utils.MessageConverter;

/**
 * Besides the service and auth callbacks, the fragment also listens for adapter read and resend
 * events, layout-manager paging, runtime permission results, connectivity changes and the rating
 * dialog's result, so every outside event arrives through one of these interfaces.
 */
public class OmnichatFragment extends Fragment
        implements OmniChatHandler, OmniChatAuthHandler,
        ChatAdapter.ReadListener,
        ChatLinearLayoutManager.ChatLinearLayoutListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        NetworkChangeReceiver.OnNetworkChange,
        CSIDialog.CSIDialogListener {

    private static final String TAG = "OmnichatFragment";
    /**
     * Used as the log message in onError.
     */
    private static final String ERROR = "Error";
    private static final String SEND_ERROR = "SendError";
    private static final String AUTH_ERROR = "AuthError";
    private static final String INIT_ERROR = "InitError";
    /**
     * Each request code marks which startActivityForResult call a result belongs to in
     * onActivityResult; the runtime permission requests use the separate codes 0 and 1.
     */
    private static final int GET_CONTENT_REQUEST_CODE = 21012;
    private static final int PICK_CONTENT_REQUEST_CODE = 21013;
    private static final int REQUEST_IMAGE_CAPTURE = 21015;
    /**
     * Passed to Handler.postDelayed, which takes milliseconds, so both the agent typing label and
     * the user typing window last ten seconds.
     */
    private static final int TYPING_TIMER = 10000;

    /**
     * Registered in onStart and unregistered in onStop, so connectivity callbacks only arrive
     * while the fragment is started.
     */
    private NetworkChangeReceiver mReceiver = new NetworkChangeReceiver(this);
    /**
     * A single dialog instance is reused; showBusyDialog checks isShown so repeated offline taps
     * do not stack several copies.
     */
    private BusyDialog busyDialog = new BusyDialog();
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment; the
     * runnable below hides the agent typing label when its delay ends.
     */
    private Handler agentTypingHandler = new Handler();
    private Runnable agentTypingRunnable = new Runnable() {
        @Override
        public void run() {
            hideTypingMessage();
        }
    };
    /**
     * True while a user typing window is pending; userTypingRunnable clears it after TYPING_TIMER,
     * and the TextWatcher only opens a new window while it is false.
     */
    private boolean isUserHandlerActive = false;
    private Handler userTypingHandler = new Handler();
    private Runnable userTypingRunnable = new Runnable() {
        @Override
        public void run() {
            isUserHandlerActive = false;
        }
    };
    /**
     * Set in onStart and cleared in onDestroy; isChatExist reports it to the chat service side.
     */
    private boolean isExist = false;
    private OmnichatDesign mOmnichatDesign;
    private OmniChatService mOmniChatService;
    private ChatAdapter mChatAdapter;

    private ProgressBar progressBar;
    private ProgressBar connectionProgressBar;
    private RecyclerView chatRecyclerView;
    private EditText messageEditText;
    private ImageView attachImageView;
    private LinearLayout attachLayout;
    private LinearLayout wrapperAttachLayout;
    private ImageView sendImageView;
    /**
     * Content URI given to the camera app; dispatchTakePictureIntent grants it read and write
     * access, and onActivityResult revokes that access once the capture result arrives.
     */
    private Uri takePictureURI;
    View rootView;

    /**
     * Set whenever the service is stopped from here, so the next onStart or network-connected
     * event knows to authenticate again.
     */
    boolean hasDisconnected = false;
    /**
     * Makes onHistoryUpdate run the busy check only for the first history delivery.
     */
    private boolean isFirstOpen = true;
    private TextView typingMessageTextView;
    private View typingMessageTextSeparator;

    /**
     * Path of the last picture file created for the camera
     */
    String mCurrentPhotoPath;

    @Override
    public boolean isChatExist() {
        return isExist;
    }

    /**
     * Sends only while the chat state is online. The text is trimmed, so a whitespace-only entry
     * sends nothing. The message is added to the adapter at once with the random UUID from
     * createNewTextMessage, and sendMessageError later marks a failed item by a message UUID.
     */
    private class SendMessageListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Log.d(TAG, "Send Message Click");

            if (mOmniChatService.getChatState().isOnline()) {
                String text = StringUtils.trim(messageEditText.getText().toString());
                if (StringUtils.isNotEmpty(text)) {
                    progressBar.setVisibility(View.VISIBLE);

                    Message message = createNewTextMessage(text);

                    Log.d(TAG,  "SendMessageListener.onClick: sendTextMessage: "  + message);
                    mOmniChatService.sendTextMessage(message);
                    messageEditText.setText("");

                    mChatAdapter.addItems(MessageConverter.toMessageDisplayList(mOmniChatService, message));

                    // Scrolls to the last adapter item so the message just added is in view.
                    chatRecyclerView.getLayoutManager().scrollToPosition(chatRecyclerView.getAdapter().getItemCount() - 1);
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                // While offline, nothing is sent and the busy dialog explains why.
                showBusyDialog();
            }
        }
    }

    /**
     * Storage permission is checked first under request code 0, then camera under code 1. Each
     * missing permission triggers one request and returns. A grant for either one opens the popup
     * from onRequestPermissionsResult, and the other permission is checked again on the next
     * click.
     */
    private class AttachFileListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            Log.d(TAG, "Attach File Click");

            if (mOmniChatService.getChatState().isOnline()) {
                // getContext is null once the fragment is detached, which the guard below turns
                // into an early return.
                Activity activity = (Activity) getContext();

                if (activity == null || !isAdded()) {
                    return;
                }

                // check permission
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            0);
                    return;
                }
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CAMERA},
                            1);
                    return;
                }
                // popup menu
                showPopup(v);
            } else {
                showBusyDialog();
            }
        }
    }

    /**
     * Create OmnichatFragment with default design
     * @return OmnichatFragment instance
     */
    public static OmnichatFragment newInstance() {
        return new OmnichatFragment();
    }

    /**
     * Create OmnichatFragment with custom design in case you run fragment on your activity
     * @param design OmnichatDesign object
     * @return OmnichatFragment instance
     */
    public static OmnichatFragment newInstance(OmnichatDesign design) {
        OmnichatFragment fragment = new OmnichatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OMNICHAT_DESIGN_BUNDLE", design);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the parent fragment manager, so the dialog belongs to whatever hosts this fragment.
     */
    private void showBusyDialog() {
        if (!busyDialog.isShown()) {
            FragmentManager supportFragmentManager = getParentFragmentManager();
            busyDialog.show(supportFragmentManager, "busy");
        }
    }

    /**
     * The cast requires getContacts to return an ArrayList of Parcelable items; any other list
     * type throws ClassCastException here.
     */
    private void showBusyActivity() {
        Intent busyIntent = new Intent(getContext(), BusyAgentsActivity.class);
        busyIntent.putParcelableArrayListExtra("OMNICHAT_BUSY_BUNDLE", (ArrayList<? extends Parcelable>) mOmniChatService.getContacts());
        busyIntent.putExtra("OMNICHAT_DESIGN_BUNDLE", mOmnichatDesign);
        startActivity(busyIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, so the saved-state
        // read below only fills mCurrentPhotoPath when the fragment was truly recreated and the
        // field is still null.
        setRetainInstance(true);
        if (savedInstanceState != null && mCurrentPhotoPath == null) {
            mCurrentPhotoPath = savedInstanceState.getString("OMNICHAT_PHOTO_PATH");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file path, so onActivityResult can still find the photo after the
        // process is recreated during capture.
        outState.putString("OMNICHAT_PHOTO_PATH", mCurrentPhotoPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_omnichat, container, false);
        // Needed so onOptionsItemSelected receives the home button.
        setHasOptionsMenu(true);

        // Three outcomes follow: a live service is set up and startService picks the button state
        // from it; a service rebuilt from saved parameters is set up with buttons disabled and the
        // connection spinner shown until onAuthSuccess; if neither exists, the screen closes with
        // a toast.
        mOmniChatService = OmniChat.getInstance();
        if (mOmniChatService != null) {
            mOmniChatService.auth(this);
            onCreateChat();
            initViews(rootView);
            startService();
        } else if (OmniChat.rebuildInstance(getContext()) != null) {
            mOmniChatService = OmniChat.getInstance();
            onCreateChat();
            initViews(rootView);

            // Here auth runs after initViews, so the views that onAuthSuccess changes already
            // exist.
            mOmniChatService.auth(this);

            disableSendButtron();
            disableAttachButton();
            connectionProgressBar.setVisibility(View.VISIBLE);
        } else {
            Activity activity = getActivity();
            Toast.makeText(getContext(), getResources().getString(R.string.chat_empty_error), Toast.LENGTH_SHORT).show();
            if (activity instanceof OmnichatActivity) {
                activity.finish();
            } else {
                // This branch pops the activity's platform fragment manager rather than the parent
                // manager that onAuthError uses.
                activity.getFragmentManager().popBackStack();
            }
        }

        return rootView;
    }

    /**
     * Registers this fragment as the service's handler before loading the design, so callbacks can
     * reach it. The push subscription uses the token the service already holds and reports back
     * through onSubscribePushComplete or onSubscribePushError.
     */
    private void onCreateChat() {
        Log.d(TAG, "Create Chat");

        mOmniChatService.saveChatParams(getContext());

        // Omnichat Handler
        mOmniChatService.setHandler(this);

        if (mOmniChatService.isNotificationEnabled()) {
            Log.d(TAG, String.format("Subscribe Push. TOKEN: %s", mOmniChatService.getPushToken()));
            mOmniChatService.subscribePush(mOmniChatService.getPushToken());
        }

        getDataFromBundle();
    }

    /**
     * Only reads the service state: when it reports running, history is drawn and both buttons are
     * enabled; otherwise both stay disabled until onAuthSuccess.
     */
    private void startService() {
        Log.d(TAG, "startService");
        if (mOmniChatService.getServiceState()) {
            showHistory();
            enableSendButton();
            enableAttachButton();
        } else {
            disableSendButtron();
            disableAttachButton();
        }
    }

    /**
     * Finds every view and applies the design colors, then wires the send and attach listeners,
     * the adapter and the paging scroll listener. mOmnichatDesign must be set first, or the first
     * color call throws.
     */
    private void initViews(View v) {
        progressBar = v.findViewById(R.id.progress_bar);
        connectionProgressBar = v.findViewById(R.id.connection_progress_bar);
        chatRecyclerView = v.findViewById(R.id.chat_recyclerview);
        attachImageView = v.findViewById(R.id.attach_imageview);
        attachLayout = v.findViewById(R.id.attach_layout);
        wrapperAttachLayout = v.findViewById(R.id.wrapper_attach_layout);
        sendImageView = v.findViewById(R.id.send_imageview);
        typingMessageTextView = v.findViewById(R.id.typing_message_text_view);

        typingMessageTextSeparator = v.findViewById(R.id.typing_message_text_separator);
        typingMessageTextSeparator.setBackgroundColor(mOmnichatDesign.getTypingMessageSeparatorColor());

        messageEditText = v.findViewById(R.id.message_edittext);
        messageEditText.addTextChangedListener(messageEditTextWather);

        attachImageView.setColorFilter(mOmnichatDesign.getChatAttachmentButtonColor(), PorterDuff.Mode.SRC_ATOP);
        sendImageView.setColorFilter(mOmnichatDesign.getChatSendButtonColor(), PorterDuff.Mode.SRC_ATOP);
        attachLayout.setBackgroundColor(mOmnichatDesign.getChatBottomPanelColor());
        typingMessageTextView.setBackgroundColor(mOmnichatDesign.getChatBackgroundColor());
        typingMessageTextView.setTextColor(mOmnichatDesign.getTypingMessageTextColor());

        wrapperAttachLayout.setBackgroundColor(mOmnichatDesign.getChatBottomPanelColor());

        Drawable lineDrawable = messageEditText.getBackground();
        lineDrawable.setColorFilter(mOmnichatDesign.getChatEditTextLineColor(), PorterDuff.Mode.SRC_ATOP);
        messageEditText.setBackground(lineDrawable);
        messageEditText.setTextColor(mOmnichatDesign.getChatEditTextColor());
        // A tap on an empty field, or focus gained while empty, runs checkBusy, so an offline chat
        // shows the busy dialog before the user starts typing.
        messageEditText.setOnClickListener(view -> {
            if (messageEditText.getText().toString().isEmpty()) {
                checkBusy();
            }
        });

        messageEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (messageEditText.getText().toString().isEmpty() && hasFocus) {
                checkBusy();
            }
        });
        // The focus listener is already attached, so gaining focus here can run checkBusy at once.
        messageEditText.requestFocus();

        sendImageView.setOnClickListener(new SendMessageListener());
        attachImageView.setOnClickListener(new AttachFileListener());

        FragmentActivity activity = getActivity();
        // The adapter gets this fragment as its ReadListener, which routes read receipts and
        // resend requests back to the service.
        mChatAdapter = new ChatAdapter(activity, mOmnichatDesign, this);

        LinearLayoutManager linearLayoutManager = new ChatLinearLayoutManager(getContext(), this);
        // Items stack from the bottom, so a short history sits next to the input panel and new
        // messages appear at the end.
        linearLayoutManager.setStackFromEnd(true);

        chatRecyclerView.setBackgroundColor(mOmnichatDesign.getChatBackgroundColor());
        chatRecyclerView.setLayoutManager(linearLayoutManager);
        chatRecyclerView.setAdapter(mChatAdapter);
        // When the user scrolls toward older items, onLoadMore hands its page value to onScroll,
        // which uses it as an adapter position.
        chatRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                onScroll(page);
            }
        });
    }

    /**
     * Update User Timer
     */
    private void updateUserTypingTimer() {
        if (isUserHandlerActive) {
            userTypingHandler.removeCallbacks(agentTypingRunnable);
        }
        userTypingHandler.postDelayed(userTypingRunnable, TYPING_TIMER);
        isUserHandlerActive = true;
    }

    /**
     * On the first attach mOmniChatService is still null because onCreateView sets it later, so
     * this only re-authenticates a retained fragment attaching again. It passes null as the
     * handler and clears hasDisconnected.
     */
    @Override
    public void onAttach(Context context) {
        Log.d(TAG, "onAttach");
        super.onAttach(context);
        if (mOmniChatService != null) {
            Log.d(TAG, "onAttach. Try to auth");
            mOmniChatService.auth(null);
            hasDisconnected = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isExist = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // CONNECTIVITY_ACTION broadcasts then drive onNetworkConnected and onNetworkDisconnected
        // until onStop unregisters the receiver.
        getContext().registerReceiver(mReceiver, intentFilter);
        // Re-authenticates with this fragment as the handler after onStop, onDetach or a network
        // loss stopped the service.
        if (hasDisconnected) {
            mOmniChatService.auth(this);
            hasDisconnected = false;
        }
    }

    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach");
        super.onDetach();
        if (mOmniChatService != null) {
            // Stopping here and setting the flag lets a later onStart or network event
            // re-authenticate.
            mOmniChatService.stopService();
            hasDisconnected = true;
        }
    }

    /**
     * Create new TEXT Message class
     *
     * @param message Text message
     * @return Message class object.
     */
    private Message createNewTextMessage(String message) {
        Message newMessage = new Message();

        newMessage.setTime(0L);
        newMessage.setAgentId(0);

        TextMessageData textMessageData = new TextMessageData();
        textMessageData.setText(message);
        textMessageData.setType(1);
        textMessageData.setUUID(UUID.randomUUID().toString());

        List<MessageData> messageData = new ArrayList<>();
        messageData.add(textMessageData);

        newMessage.setData(messageData);

        return newMessage;
    }

    /**
     * The messages argument is not used; showHistory reloads the full history from the service and
     * replaces the adapter list on the UI thread.
     */
    @Override
    public void onHistoryUpdate(final List<Message> messages) {
        Log.d(TAG, "onHistoryUpdate");
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(this::showHistory);

            if (isFirstOpen) {
                activity.runOnUiThread(this::checkBusy);

                isFirstOpen = false;
            }

        }
    }

    /**
     * Changes views directly without posting to the UI thread, so it relies on being called on the
     * main thread. It undoes the disabled buttons and connection spinner set up for a rebuilt
     * service.
     */
    @Override
    public void onAuthSuccess() {
        Log.d(TAG, "Auth Success");

        // enable send button
        enableSendButton();

        // enable file attach button
        enableAttachButton();

        // hide progressBar
        connectionProgressBar.setVisibility(View.GONE);

        checkBusy();
    }

    @Override
    public void onAuthError(Throwable throwable) {

        Log.e(TAG, "Auth Error", throwable);
        // Leaves the screen after an auth failure: OmnichatActivity is finished, while any other
        // host pops the parent back stack.
        Activity activity = (Activity) getContext();
        if (activity == null || !isAdded()) {
            return;
        }
        Toast.makeText(getContext(), getResources().getString(R.string.chat_empty_error), Toast.LENGTH_SHORT).show();

        if (activity instanceof OmnichatActivity) {
            activity.finish();
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Only logged; the screen stays open.
     */
    @Override
    public void onAuthChatAvailableError(Throwable throwable) {
        Log.e(TAG, "AuthChatAvailableError", throwable);
    }

    /**
     * Same exit path as onAuthError; only the toast is posted to the UI thread.
     */
    @Override
    public void onErrorSocketConnection(Throwable throwable) {
        Log.e(TAG, "Socket Connection Error", throwable);
        Activity activity = (Activity) getContext();
        if (activity == null || !isAdded()) {
            return;
        }

        activity.runOnUiThread(() -> {
            Toast.makeText(getContext(), getResources().getString(R.string.chat_empty_error), Toast.LENGTH_SHORT).show();
        });

        if (activity instanceof OmnichatActivity) {
            activity.finish();
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * The service is stopped before leaving, inside the UI-thread block, and the screen closes
     * like the other fatal errors.
     */
    @Override
    public void onErrorSocketReConnection(Throwable throwable) {
        final Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }

        activity.runOnUiThread(() -> {
            mOmniChatService.stopService();
            Log.e(TAG, "Reconnection Error");
            Toast.makeText(activity, getResources().getString(R.string.chat_empty_error), Toast.LENGTH_SHORT).show();

            if (activity instanceof OmnichatActivity) {
                activity.finish();
            } else {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, ERROR, e);
    }

    /**
     * Appends the converted items, scrolls to the new last position and hides the typing label,
     * since the agent's message has arrived.
     */
    @Override
    public void onMessageReceived(final Message message) {
        final Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }


        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onMessageReceived. Add items and scroll");
                mChatAdapter.addItems(MessageConverter.toMessageDisplayList(mOmniChatService, message));

                Log.d(TAG, "onMessageReceived. canScrollVertically: " + chatRecyclerView.getLayoutManager().canScrollVertically());
                chatRecyclerView.getLayoutManager().scrollToPosition(chatRecyclerView.getLayoutManager().getItemCount() - 1);
                hideTypingMessage();
            }
        });
    }

    /**
     * Adds the confirmed message, re-enables the buttons that file sends disable, hides the
     * progress bar and scrolls to the end.
     */
    @Override
    public void sendMessageComplete(final Message message) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            Log.d(TAG, "sendMessageComplete Thread. Message: " + message);
            Log.d(TAG, String.format("sendMessageComplete Thread. Scroll to: %d", mChatAdapter.getItemCount() - 1));

            mChatAdapter.addItems(MessageConverter.toMessageDisplayList(mOmniChatService, message));

            Log.d(TAG, "sendMessageComplete canScrollVertically: " + chatRecyclerView.getLayoutManager().canScrollVertically());

            enableSendButton();
            enableAttachButton();

            progressBar.setVisibility(View.GONE);

            chatRecyclerView.scrollToPosition(mChatAdapter.getItemCount() - 1);
            mChatAdapter.notifyItemInserted(mChatAdapter.getItemCount() - 1);
        });
    }

    /**
     * Re-enables the inputs and hands the failed message's UUID to the adapter so it can mark that
     * item; the toast is skipped once the fragment is detached.
     */
    @Override
    public void sendMessageError(Throwable throwable, String messageUUID) {
        Log.e(TAG, "Send Message Error", throwable);

        enableSendButton();
        enableAttachButton();
        progressBar.setVisibility(View.GONE);

        /**
         * Using messageUUID to add send message error to message
         */
        mChatAdapter.onSendMessageError(messageUUID);

        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, getResources().getString(R.string.oc_error_send_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The UUID comes from the first data item, so the message must carry at least one data entry
     * or get(0) throws.
     */
    @Override
    public void sendFileError(Throwable throwable, final Message fileMessage) {
        Log.e(TAG, "Send File Error", throwable);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableSendButton();
                enableAttachButton();
                progressBar.setVisibility(View.GONE);

                /**
                 * Using messageUUID to add send message error to message
                 */
                mChatAdapter.onSendMessageError(fileMessage.getData().get(0).getUUID());

                Toast.makeText(getContext(), getResources().getString(R.string.oc_error_send_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Draws an image message, shows the progress bar around the adapter insert, then notifies and
     * scrolls to the new last item.
     */
    @Override
    public void showImageMessage(Message message) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            Log.d(TAG, "Draw image message: " + message);
            progressBar.setVisibility(View.VISIBLE);

            Log.d(TAG, "Messages before add new image: " + mChatAdapter.getItemCount());
            mChatAdapter.addItems(MessageConverter.toMessageDisplayList(mOmniChatService, message));
            Log.d(TAG, "Messages after add new image: " + mChatAdapter.getItemCount());

            progressBar.setVisibility(View.GONE);
            mChatAdapter.notifyItemInserted(mChatAdapter.getItemCount() - 1);
            chatRecyclerView.scrollToPosition(mChatAdapter.getItemCount() - 1);
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "Stop Fragment");
        // Pairs with registerReceiver in onStart.
        getContext().unregisterReceiver(mReceiver);
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        // The service is stopped only when the device is not interactive, for example with the
        // screen off; leaving the chat with the screen on keeps the connection. hasDisconnected
        // makes onStart re-authenticate.
        if (!powerManager.isInteractive()) {

            Log.d(TAG, "Stop Omnichat Service");

            mOmniChatService.stopService();
            hasDisconnected = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Destroy OmnichatFragment");
        // isChatExist reports false from here on, and the service is stopped for good.
        isExist = false;
        if (mOmniChatService != null) {
            mOmniChatService.stopService();
        }
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        super.onDestroyView();
        // Pending typing callbacks are removed so neither runs against views of a destroyed
        // layout.
        agentTypingHandler.removeCallbacks(agentTypingRunnable);
        userTypingHandler.removeCallbacks(userTypingRunnable);
        rootView = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(TAG, "Low memory");
    }

    /**
     * page is used as an adapter position; the id of the item there is sent to getMessageHistory
     * to fetch older messages. Items with no id, or a position the adapter returns null for, load
     * nothing.
     */
    @Override
    public void onScroll(int page) {
        Log.d(TAG, "Load from position: " + page);

        MessageDisplay messageDisplay = mChatAdapter.getItem(page);
        if (messageDisplay != null) {
            Integer id = messageDisplay.getId();
            Log.d(TAG, "Message id: " + id);
            if (id != null) {
                Log.d(TAG, "Load history for id: " + id);
                mOmniChatService.getMessageHistory(id);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Activity activity = getActivity();
        if (activity == null) {
            return super.onOptionsItemSelected(item);
        }

        // Home first pops this fragment's manager back stack; when nothing was popped it falls
        // back to the activity's back handling and then to super.
        if (item.getItemId() == android.R.id.home) {
            FragmentManager fm = getFragmentManager();
            if (fm.popBackStackImmediate()) {
                return true;
            } else {
                activity.onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resending a file given by path; the overload below resends an in-memory image. Both pass the
     * failed message's UUID back to the service.
     */
    @Override
    public void onReSendFile(File file, String messageUUID) {
        mOmniChatService.reSendFileMessage(file, messageUUID);
    }

    @Override
    public void onReSendMessage(String messageText) {
        mOmniChatService.reSendTextMessage(messageText);
    }

    @Override
    public void onReSendFile(ByteBufferImage byteBufferImage, String messageUUID) {
        mOmniChatService.reSendFileMessage(byteBufferImage, messageUUID);
    }

    @Override
    public void onSubscribePushComplete() {
        Log.i(TAG, "Subscribe Push Complete");
    }

    @Override
    public void onSubscribePushError(Throwable throwable) {
        Log.e(TAG, "Subscribe Push Error", throwable);
    }

    @Override
    public void onUnsubscribePushComplete() {
        Log.i(TAG, "Unsubscribe Push Complete");
    }

    @Override
    public void onUnsubscribePushError(Throwable throwable) {
        Log.e(TAG, "Unsubscribe Push Error", throwable);
    }

    /**
     * Read receipts reported by the adapter are forwarded with both the server message id and the
     * local UUID.
     */
    @Override
    public void onReadMessage(int omnimessageId, String messageUUID) {
        mOmniChatService.sendReadMessage(omnimessageId, messageUUID);
    }

    /**
     * The new token is stored with the application context, then a dialog that cannot be dismissed
     * by tapping outside it sends the user back when OK is pressed.
     */
    @Override
    public void onReceiveNewToken(Token AccessToken) {
        Context context = getContext();

        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }

        mOmniChatService.saveToken(getContext().getApplicationContext(), AccessToken);

        String alertText = getResources().getString(R.string.oc_auth_error) ;
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setMessage(alertText);
        alert.setPositiveButton(getResources().getString(R.string.oc_ok), (DialogInterface.OnClickListener) (dialog, which) -> {
            activity.onBackPressed();
        });
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Re-authenticates only when this fragment stopped the service earlier, passing null as the
     * handler.
     */
    @Override
    public void onNetworkConnected() {
        if (hasDisconnected) {
            mOmniChatService.auth(null);
            hasDisconnected = false;
        }
    }

    @Override
    public void onNetworkDisconnected() {
        // Stops on every disconnect broadcast and sets the flag so the next connection
        // re-authenticates.
        mOmniChatService.stopService();
        hasDisconnected = true;
    }

    @Override
    public void onStateChanged(State state) {
        getActivity();
    }

    /**
     * Adds one agent info item to the adapter on the UI thread each time the agent changes.
     */
    @Override
    public void onAgentChanged(Agent agent) {
        Activity activity = (Activity) getContext();
        if (activity == null || !isAdded()) {
            return;
        }

        activity.runOnUiThread(() -> {
            mChatAdapter.addItem(MessageConverter.toAgentInfoItem(agent));
        });
    }

    /**
     * Each typing event restarts the label's hide timer through showTypingMessage.
     */
    @Override
    public void onAgentTyping() {
        Activity activity = (Activity) getContext();
        if (activity == null || !isAdded()) {
            return;
        }

        activity.runOnUiThread(() -> {
            showTypingMessage();
        });
    }

    /**
     * Codes 0 and 1 are the storage and camera requests from AttachFileListener. An empty
     * grantResults array means the request was interrupted. The popup is anchored to the attach
     * icon because the clicked view is not kept.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPopup(attachImageView);
                }
                break;
            }
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPopup(attachImageView);
                }
                break;
            }
        }
    }

    /**
     * Handles three request codes. A gallery pick that succeeds returns early. If it fails, for
     * example when the path of the URI cannot be resolved so fileName is null, it falls through,
     * matches neither later branch and reaches the final else, which shows the picture error
     * toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getContext() == null || !isAdded()) {
            return;
        }

        if (requestCode == PICK_CONTENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // try-with-resources closes the descriptor even when reading or sending throws;
                // any exception is only logged.
                try (ParcelFileDescriptor parcelFileDescriptor = getContext().getContentResolver().openFileDescriptor(uri, "r")) {
                    if (parcelFileDescriptor != null) {
                        ByteBuffer byteBuffer = getImageFromParcelFileDescriptor(parcelFileDescriptor);
                        String fileName = getFileNameFromUri(uri);
                        if (fileName != null) {
                            ByteBufferImage byteBufferImage = new ByteBufferImage(fileName, byteBuffer);
                            // send image to chat
                            mOmniChatService.sendFileMessage(byteBufferImage);
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Cannot send file message: " + e.getMessage());
                }
            }
        }

        if (requestCode == GET_CONTENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();

            // The inputs are disabled while the file uploads; sendMessageComplete or sendFileError
            // enables them again.
            String path = ImageFilePath.getPath(getContext(), uri);

            if (path != null) {
                disableSendButtron();
                disableAttachButton();
                progressBar.setVisibility(View.VISIBLE);

                mOmniChatService.sendFileMessage(new File(path));
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.open_file_error), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // mCurrentPhotoPath is set by createImageFile before the camera starts, and is
            // restored from the saved state if the fragment is recreated.
            File photoFile = new File(mCurrentPhotoPath);
            if (photoFile.exists()) {
                disableSendButtron();
                disableAttachButton();
                progressBar.setVisibility(View.VISIBLE);

                mOmniChatService.sendFileMessage(photoFile);
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.oc_error_got_picture), Toast.LENGTH_LONG).show();
            }
            // Revokes the read and write grants that dispatchTakePictureIntent gave to every
            // camera app, whether or not the photo file exists.
            if (takePictureURI != null) {
                getContext().getApplicationContext().revokeUriPermission(takePictureURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Also reached by a canceled capture: REQUEST_IMAGE_CAPTURE with RESULT_CANCELED fails
            // the else-if above and lands here.
            Toast.makeText(getContext(), getResources().getString(R.string.oc_error_got_picture), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The null checks cover calls that arrive before initViews has found these views.
     */
    private void showTypingMessage() {
        if (typingMessageTextSeparator != null) {
            typingMessageTextSeparator.setVisibility(View.VISIBLE);
        }
        if (typingMessageTextView != null) {
            typingMessageTextView.setVisibility(View.VISIBLE);
            typingMessageTextView.setText(getString(R.string.oc_typing));
            // Every call restarts the hide after TYPING_TIMER. onMessageReceived also hides the
            // label as soon as an agent message arrives.
            agentTypingHandler.removeCallbacks(agentTypingRunnable);
            agentTypingHandler.postDelayed(agentTypingRunnable, TYPING_TIMER);
        }
    }

    /**
     * Clears the text as well as hiding the label and separator, so the next showTypingMessage
     * starts from an empty label.
     */
    private void hideTypingMessage() {
        if (typingMessageTextView != null) {
            typingMessageTextView.setText("");
            typingMessageTextView.setVisibility(View.GONE);
        }

        if (typingMessageTextSeparator != null) {
            typingMessageTextSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when a service exists and reports offline. Focus is cleared first so that a later
     * tap gains focus again and reruns this check through the focus listener.
     */
    private void checkBusy() {
        if (mOmniChatService != null && !mOmniChatService.getChatState().isOnline()) {
            messageEditText.clearFocus();
            showBusyDialog();
        }
    }

    /**
     * Posts the runnable that clears isUserHandlerActive after TYPING_TIMER and sets the flag, so
     * the TextWatcher opens at most one window at a time.
     */
    private void sendUserTyping() {
        userTypingHandler.postDelayed(userTypingRunnable, TYPING_TIMER);
        isUserHandlerActive = true;
    }

    private void disableAttachButton() {
        Log.d(TAG, "Disable Attache Button");
        // A disabled view does not deliver clicks, so AttachFileListener cannot run until
        // enableAttachButton is called.
        attachImageView.setEnabled(false);
    }

    private void disableSendButtron() {
        Log.d(TAG, "Disable Send Button");
        sendImageView.setEnabled(false);
    }

    private void enableAttachButton() {
        Log.d(TAG, "Enable Attach Button");
        attachImageView.setEnabled(true);
    }

    private void enableSendButton() {
        Log.d(TAG, "Enable Send Button");
        sendImageView.setEnabled(true);
    }

    /**
     * The chosen image returns to onActivityResult under PICK_CONTENT_REQUEST_CODE.
     */
    private void galleryPictureIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_CONTENT_REQUEST_CODE);
    }

    private void showPopup(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Menu items other than camera and gallery return false, leaving the click
                // unhandled.
                int itemId = item.getItemId();
                if (itemId == R.id.camera_intent) {
                    dispatchTakePictureIntent();
                    return true;
                }
                if (itemId == R.id.media_intent) {
                    galleryPictureIntent();
                    return true;
                }
                return false;
            }
        });
        popup.show();
    }

    private void dispatchTakePictureIntent() {

        if (getContext() == null || !isAdded()) {
            return;
        }

        // Skipped entirely when no installed activity can take the capture intent, and also when
        // the target file cannot be created.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Toast.makeText(getContext(), getResources().getString(R.string.oc_error_send_picture), Toast.LENGTH_LONG).show();
                Log.e(TAG, "Error while creating camera picture", ex);
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the app package name plus a fixed suffix; it must match a
                // FileProvider declared for this app, or getUriForFile throws
                // IllegalArgumentException.
                takePictureURI = FileProvider.getUriForFile(getContext(),
                        getContext().getApplicationContext().getPackageName() + ".ru.rt.omni_ui.fileprovider",
                        photoFile);
                List<ResolveInfo> resInfoList =
                        getContext().getApplicationContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Grants are given to every activity able to handle the intent, since the user may
                // pick any of them.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    getContext().getApplicationContext().grantUriPermission(packageName, takePictureURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                // EXTRA_OUTPUT makes the camera write the full image to the provided file, which
                // onActivityResult then reads through mCurrentPhotoPath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePictureURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // This is the app-specific external pictures directory. If it returns null, createTempFile
        // uses the default temporary directory instead.
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file path
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void showHistory() {
        Log.d(TAG, "showHistory");

        // Copies the history so the conversion works on a snapshot of the list; updateList then
        // replaces the whole adapter content.
        List<Message> messages = new ArrayList<>(mOmniChatService.getMessageHistory());

        Log.d(TAG, "messages: " + messages);

        mChatAdapter.updateList(MessageConverter.toMessageDisplayList(mOmniChatService, messages));
    }

    /**
     * Get the file name (last path segment) of the file behind a Uri.
     *
     * @param uri The Uri to query.
     * @return file name, or null if the path cannot be resolved
     */
    private String getFileNameFromUri(Uri uri) {
        String path = ImageFilePath.getPath(getContext(), uri);
        if (path != null) {
            // Takes the text after the last slash, so a path ending in a/img.png gives img.png.
            // With no slash, lastIndexOf returns -1, the start becomes 0 and the whole path is
            // returned.
            return path.substring(path.lastIndexOf('/') + 1);
        } else {
            return null;
        }
    }

    /**
     * Sizes the buffer from the channel size, cast to int, and fills it with a single read. The
     * buffer comes back without flip, so its position sits after the bytes read.
     */
    @NotNull
    private ByteBuffer getImageFromParcelFileDescriptor(@NotNull ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        try (FileInputStream fileInputStream = new FileInputStream(fileDescriptor)) {
            FileChannel fileChanel = fileInputStream.getChannel();
            ByteBuffer byteBuffer = ByteBuffer.allocate((int) fileChanel.size());
            fileChanel.read(byteBuffer);
            return byteBuffer;
        }
    }

    /**
     * Only beforeTextChanged acts: the first edit while no window is pending opens a new typing
     * window.
     */
    TextWatcher messageEditTextWather = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!isUserHandlerActive) {
                sendUserTyping();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * A design passed through newInstance wins; otherwise one is built with the builder's
     * defaults, so mOmnichatDesign is never null after this.
     */
    private void getDataFromBundle() {
        if (getArguments() != null) {
            mOmnichatDesign = (OmnichatDesign) getArguments().getSerializable("OMNICHAT_DESIGN_BUNDLE");
        }

        if (mOmnichatDesign == null) {
            mOmnichatDesign = OmnichatDesign.builder(getContext()).build();
        }
    }

    /**
     * Shows the rating dialog on the UI thread through the activity's platform fragment manager.
     * commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after the
     * state has been saved.
     */
    @Override
    public void onCSIReceiver() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CSIDialog csiDialog = new CSIDialog(activity, mOmnichatDesign, OmnichatFragment.this);
                activity.getFragmentManager().beginTransaction().add(csiDialog, null).commitAllowingStateLoss();

            }
        });
    }

    /**
     * Sends the rating chosen in CSIDialog to the service unchanged.
     */
    @Override
    public void onCSISend(Integer rate) {
        Log.d(TAG, String.format("Send CSI rate: %d", rate));
        mOmniChatService.sendCSIPacket(rate);
    }
}
