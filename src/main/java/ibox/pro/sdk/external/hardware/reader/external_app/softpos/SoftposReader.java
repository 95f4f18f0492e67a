/*
 * Drives an external payment app through Android intents and turns its broadcast replies into
 * results returned to the blocked caller. sale, void_, refund and createLinkedCard each build an
 * intent with the login and access code from Settings plus the operation's data. Each one starts
 * the app's activity, then waits on mOperationMonitor until the broadcast receiver stores
 * mOperationResult or the operation is cancelled. start must run with a listener set before any
 * operation, because it sets mRunning and registers the receiver. stop unregisters the receiver
 * and wakes any waiting caller with a cancellation. One instance per process is made by
 * getInstance.
 */
package ibox.pro.sdk.external.hardware.reader.external_app.softpos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;

import ibox.pro.sdk.external.AttachCardContext;
import ibox.pro.sdk.external.PaymentContext;
import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.ReversePaymentContext;
import ibox.pro.sdk.external.hardware.reader.IExternalAppReaderHandler;
import ibox.pro.sdk.external.hardware.reader.ISettings;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;
import ibox.pro.sdk.external.hardware.reader.Utils;

import java.util.Hashtable;

import org.apache.commons.lang.StringUtils;

public class SoftposReader implements IExternalAppReaderHandler {

	/**
	 * Intent action names and extra keys sent to the app, grouped by operation.
	 */
	private static class Actions {
		public static class Payment {
			//intent starting a payment in the SoftPOS app
			public static final String Action = "com.tap2go.softpos.acceptpayment";
			static final String Login = "Login";
			static final String AccessCode = "AccessCode";
			static final String Amount = "Amount";
			static final String Currency = "Currency";
			static final String Description = "Description";
			static final String Purchases = "Purchases";
			static final String ReceiptEmail = "ReceiptEmail";
			static final String ReceiptPhone = "ReceiptPhone";
			static final String ExtID = "ExtID";
			static final String SuppressSignatureWarning = "SuppressSignatureWarning";
			static final String ProductCode = "ProductCode";
			static final String ProductTextData = "ProductTextData";
			static final String ProductImageData = "ProductImageData";
		}
		
		public static class Reverse {
			//intent starting a cancel or a return in the SoftPOS app
			public static final String Action = "com.tap2go.softpos.reversepayment";
			static final String Login = "Login";
			static final String AccessCode = "AccessCode";
			static final String TranID = "TranID";
			static final String Mode = "Mode";
			static final String Amount = "Amount";
			static final String Currency = "Currency";
			static final String Purchases = "Purchases";
			static final String ReceiptEmail = "ReceiptEmail";
			static final String ReceiptPhone = "ReceiptPhone";
			static final String ExtID = "ExtID";
			static final String SuppressSignatureWarning = "SuppressSignatureWarning";
		}
		
		public static class Config {
			//intent starting the auto configuration in the SoftPOS app
			public static final String Action = "com.tap2go.softpos.config";
			static final String Login = "Login";
			static final String AccessCode = "AccessCode";
		}
		
		public static class Attach {
			//intent starting card attachment in the SoftPOS app
			public static final String Action = "com.tap2go.softpos.attach.new";
			static final String Login = "Login";
			static final String AccessCode = "AccessCode";
			static final String Currency = "Currency";
		}

		static final String TranID = "TranID";
	}

	/**
	 * Reply broadcasts carry one of the status constants below in the Notification extra and the
	 * operation's payload in the Data extra.
	 */
	static class Broadcast {
		//ActionPayment carries the results of both acceptpayment and reversepayment
		public static final String ActionPayment = "com.tap2go.softpos.payment.NOTIFICATION";
		public static final String ActionConfig = "com.tap2go.softpos.config.NOTIFICATION";
		public static final String ActionAttach = "com.tap2go.softpos.attach.NOTIFICATION";
		//"FINISHED" - Data holds the transaction ID, empty if the operation failed
		//"ERROR" - Data holds the error message
		private static final String FINISHED = "FINISHED";
		private static final String ERROR = "ERROR";
		private static final String STARTED = "STARTED";
		private static final String READER_EVENT = "READER_EVENT";
		static final String Notification = "Notification";
		static final String Data = "Data";
	}
	

	/**
	 * Volatile so that the double-checked locking in getInstance never sees a half-built object.
	 */
	private static volatile SoftposReader instance;
	private Context mContext;
	private Settings mSettings;
	final private PaymentEventReceiver softposReceiver = new PaymentEventReceiver();

	private volatile boolean mSubscribed;
	/**
	 * Set by start and cleared by stop. Operations and received broadcasts are accepted only while
	 * it is true.
	 */
	private static volatile boolean mRunning;
	private ReaderListener mReaderListener;
	/**
	 * Null means no reply has arrived yet. The blocked operation and the receiver's handlers read
	 * and write it only while holding mOperationMonitor.
	 */
	private PaymentOperationResult mOperationResult;
	private final Object mOperationMonitor = new Object();
	/**
	 * Set when the app cannot be launched, when the waiting thread is interrupted, or by stop. It
	 * makes the pending operation return a failure.
	 */
	private volatile boolean mOperationCancelled;
	private Hashtable<String, Object> customReaderParams;

	/**
	 * Only the Context passed on the first call is kept; later calls ignore their argument.
	 */
	public static SoftposReader getInstance(Context context) {
		if (instance == null) {
			synchronized (SoftposReader.class) {
				if (instance == null) {
					instance = new SoftposReader(context);
				}
			}
		}
		return instance;
	}

	private SoftposReader(Context context) {
		mContext = context;
	}

	private Context getContext() {
		return mContext;
	}

	private boolean isRunning() {
		return mRunning;
	}

	public boolean isSubscribed() {
		return mSubscribed;
	}

	/**
	 * Registers one receiver for all three reply actions. The flag stops it being registered
	 * twice, and stops unSubscribe from unregistering a receiver that is not registered, which
	 * Android rejects with an exception.
	 */
	public void subscribe() {
		if (!mSubscribed) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Broadcast.ActionPayment);
			intentFilter.addAction(Broadcast.ActionConfig);
			intentFilter.addAction(Broadcast.ActionAttach);
			mContext.registerReceiver(softposReceiver, intentFilter);
			mSubscribed = true;
		}
	}

	public void unSubscribe() {
		if (mSubscribed) {
			mContext.unregisterReceiver(softposReceiver);
			mSubscribed = false;
		}
	}
	
	@Override
	public void start() {
		if (mReaderListener != null) {
			Context context = getContext();
			if (context != null) {
				mRunning = true;
				subscribe();
				mReaderListener.onConnectionChanged(true);
				mReaderListener.onStartInit();
	    		mReaderListener.onStopInit(true, null);
			} else {
				mReaderListener.onConnectionChanged(false);
			}
		}
	}

	@Override
	public void stop() {
		if (isSubscribed()) {
			Context context = getContext();
			if (context != null) {
				unSubscribe();
			}
		}
		mRunning = false;
		synchronized (mOperationMonitor) {
			mOperationCancelled = true;
			mOperationMonitor.notifyAll();
		}
	}

	@Override
	public boolean isConnected() {
		return mRunning;
	}

	@Override
	public void setListener(ReaderListener readerListener) {
		this.mReaderListener = readerListener;
	}

	@Override
	public boolean setSettings(ISettings settings) {
		if (settings instanceof Settings) {
			mSettings = (Settings) settings;
			
			mSettings.updateFromCustomParams(this.customReaderParams);

			return true;
		} else {
			return false;
		}
	}

	@Override
	public ISettings getSettings() {
		return mSettings;
	}

	@Override
	public PaymentOperationResult sale(PaymentContext paymentContext) {
		synchronized (mOperationMonitor) {
			Context context = getContext();
			if (context != null) {
				// Cleared before launching, so a result left over from an earlier operation is
				// never returned for this one.
				mOperationResult = null;
				mOperationCancelled = false;
				Intent intent = new Intent(Actions.Payment.Action);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (mSettings != null) {
					intent.putExtra(Actions.Payment.Login, mSettings.getLogin());
					intent.putExtra(Actions.Payment.AccessCode, mSettings.getAccessCode());
				}
				if (paymentContext != null) {
					intent.putExtra(Actions.Payment.Amount, paymentContext.getAmount());
					// The payment context must have a currency set, since its code is read without
					// a null check.
					intent.putExtra(Actions.Payment.Currency, paymentContext.getCurrency().getCode());
					intent.putExtra(Actions.Payment.Description, paymentContext.getDescription());
					// The whole aux data object is sent as JSON text under the Purchases key, or
					// as an empty string when there is none.
					intent.putExtra(Actions.Payment.Purchases, paymentContext.getAuxData() == null ? "" : paymentContext.getAuxData().toString());
					intent.putExtra(Actions.Payment.ReceiptEmail, paymentContext.getReceiptEmail());
					intent.putExtra(Actions.Payment.ReceiptPhone, paymentContext.getReceiptPhone());
					intent.putExtra(Actions.Payment.ExtID, paymentContext.getExtID());
					intent.putExtra(Actions.Payment.SuppressSignatureWarning, paymentContext.isSuppressSignatureWaiting());
					if (StringUtils.isNotEmpty(paymentContext.getPaymentProductCode())) {
						intent.putExtra(Actions.Payment.ProductCode, paymentContext.getPaymentProductCode());
						if (paymentContext.getPaymentProductTextData() != null)
						intent.putExtra(Actions.Payment.ProductTextData, paymentContext.getPaymentProductTextData());
						if (paymentContext.getPaymentProductImageData() != null) {
							// image data is not passed to the app
						}
					}
				}
				// The activity is launched only while running and when Utils.isAccessible accepts
				// the intent. Otherwise the operation is marked cancelled, which skips the wait
				// below and returns a failure, and the listener is told the connection is lost.
				if (isRunning() && Utils.isAccessible(context, intent)) {
					context.startActivity(intent);
				} else {
					mOperationCancelled = true;
					if (mReaderListener != null) {
						mReaderListener.onConnectionChanged(false);
					}
				}
				//wait operation result
				loop : while (mOperationResult == null && !mOperationCancelled) {
					try {
						mOperationMonitor.wait(30000);
					} catch (InterruptedException e) {
						mOperationCancelled = true;
						Thread.currentThread().interrupt();
						break loop;
					}
				}
				// A result that arrives together with a cancellation still yields a failure.
				if (!mOperationCancelled) {
					return mOperationResult;
				}
			}
			return new PaymentOperationResult().setSuccess(false);
		}    
	}

	/**
	 * Follows the same launch-and-wait steps as sale. Mode carries the enum name of reverseAction,
	 * and Amount is already truncated to the currency's scale by getReturnAmount. A non-null
	 * context must have a currency set.
	 */
	private PaymentOperationResult reverse(ReversePaymentContext context, PaymentController.ReverseAction reverseAction) {
		synchronized (mOperationMonitor) {
			Context ctx = getContext();
			if (ctx != null) {
				mOperationResult = null;
				mOperationCancelled = false;
				Intent intent = new Intent(Actions.Reverse.Action);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (mSettings != null) {
					intent.putExtra(Actions.Reverse.Login, mSettings.getLogin());
					intent.putExtra(Actions.Reverse.AccessCode, mSettings.getAccessCode());
				}
				if (context != null) {
					intent.putExtra(Actions.Reverse.TranID, context.getTransactionID());
					intent.putExtra(Actions.Reverse.Mode, reverseAction.name());
					intent.putExtra(Actions.Reverse.Amount, context.getReturnAmount());
					intent.putExtra(Actions.Reverse.Currency, context.getCurrency().getCode());
					intent.putExtra(Actions.Reverse.Purchases, context.getAuxData() == null ? "" : context.getAuxData().toString());
					intent.putExtra(Actions.Reverse.ReceiptEmail, context.getReceiptEmail());
					intent.putExtra(Actions.Reverse.ReceiptPhone, context.getReceiptPhone());
					intent.putExtra(Actions.Reverse.ExtID, context.getExtID());
					intent.putExtra(Actions.Reverse.SuppressSignatureWarning, context.isSuppressSignatureWaiting());
				}
				if (isRunning() && Utils.isAccessible(ctx, intent)) {
					ctx.startActivity(intent);
				} else {
					mOperationCancelled = true;
					if (mReaderListener != null) {
						mReaderListener.onConnectionChanged(false);
					}
				}
				//wait operation result
				loop : while (mOperationResult == null && !mOperationCancelled) {
					try {
						mOperationMonitor.wait(30000);
					} catch (InterruptedException e) {
						mOperationCancelled = true;
						Thread.currentThread().interrupt();
						break loop;
					}
				}
				if (!mOperationCancelled) {
					return mOperationResult;
				}
			}
			return new PaymentOperationResult().setSuccess(false);
		}    
	}

	@Override
	public PaymentOperationResult void_(ReversePaymentContext context) {
		return reverse(context, PaymentController.ReverseAction.CANCEL);
	}

	@Override
	public PaymentOperationResult refund(ReversePaymentContext context) {
		return reverse(context, PaymentController.ReverseAction.RETURN);
	}

	@Override
	public PaymentOperationResult createLinkedCard(AttachCardContext context) {
		synchronized (mOperationMonitor) {
			Context ctx = getContext();
			if (ctx != null) {
				mOperationResult = null;
				mOperationCancelled = false;
				Intent intent = new Intent(Actions.Attach.Action);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (mSettings != null) {
					intent.putExtra(Actions.Attach.Login, mSettings.getLogin());
					intent.putExtra(Actions.Attach.AccessCode, mSettings.getAccessCode());
				}
				intent.putExtra(Actions.Attach.Currency, context.getCurrency().getCode());
				if (isRunning() && Utils.isAccessible(ctx, intent)) {
					ctx.startActivity(intent);
				} else {
					mOperationCancelled = true;
					if (mReaderListener != null) {
						mReaderListener.onConnectionChanged(false);
					}
				}
				//wait operation result
				loop : while (mOperationResult == null && !mOperationCancelled) {
					try {
						mOperationMonitor.wait(30000);
					} catch (InterruptedException e) {
						mOperationCancelled = true;
						Thread.currentThread().interrupt();
						break loop;
					}
				}
				if (!mOperationCancelled) {
					return mOperationResult;
				}
			}
			return new PaymentOperationResult().setSuccess(false);
		}    
	}

	/**
	 * Only launches the app and does not wait; the outcome reaches the listener through
	 * onConfigBroadcastReceived. Unlike the operations, it does not check isRunning.
	 */
	public void startAutoConfig() {
		Context context = getContext();
		if (context != null) {
			Intent intent = new Intent(Actions.Config.Action);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (mSettings != null) {
				intent.putExtra(Actions.Config.Login, mSettings.getLogin());
				intent.putExtra(Actions.Config.AccessCode, mSettings.getAccessCode());
			}
			if (Utils.isAccessible(context, intent)) {
				context.startActivity(intent);
			} else {
				if (mReaderListener != null) {
					mReaderListener.onAutoConfigError();
				}
			}
		} else {
			if (mReaderListener != null) {
				mReaderListener.onAutoConfigError();
			}
		}
	}
	
	/**
	 * Only stores the table; setSettings is what applies it.
	 */
	public SoftposReader setCustomReaderParams(Hashtable<String, Object> customReaderParams) {
		this.customReaderParams = customReaderParams;
		return this;
	}
	
	/**
	 * FINISHED counts as success only when Data is non-empty, and then Data becomes the result's
	 * transaction ID. ERROR gives a failure with Data as the message. STARTED and READER_EVENT
	 * change nothing. Nothing is stored when no listener is set.
	 */
	private void onPaymentBroadcastReceived(String notification, @Nullable String resultData) {
		if (mReaderListener != null) {
			switch (notification) {
				case Broadcast.FINISHED: {
					synchronized (mOperationMonitor) {
						mOperationResult = new PaymentOperationResult().setResultTranID(resultData).setSuccess(StringUtils.isNotEmpty(resultData));
						mOperationMonitor.notifyAll();
					}
				} break;
				case Broadcast.ERROR: {
					synchronized (mOperationMonitor) {
						mOperationResult = new PaymentOperationResult().setSuccess(false).setErrorMsg(resultData);
						mOperationMonitor.notifyAll();
					}
				} break;
				case Broadcast.READER_EVENT: {
				} break;
				case Broadcast.STARTED: {
				} break;
			}
		}		
	}

	/**
	 * No caller waits on the monitor here, so results go straight to the listener. FINISHED
	 * ignores Data and always reports an empty string with false.
	 */
	private void onConfigBroadcastReceived(String notification, @Nullable String resultData) {
		if (mReaderListener != null) {
			switch (notification) {
				case Broadcast.FINISHED: {
					mReaderListener.onAutoConfigFinished("", false);
				} break;
				case Broadcast.ERROR: {
					mReaderListener.onAutoConfigError();
				} break;
			}
		}		
	}

	/**
	 * Handles card-attach replies by the same rules as the FINISHED and ERROR cases of payment
	 * replies.
	 */
	private void onAttachBroadcastReceived(String notification, @Nullable String resultData) {
		if (mReaderListener != null) {
			switch (notification) {
				case Broadcast.FINISHED: {
					synchronized (mOperationMonitor) {
						mOperationResult = new PaymentOperationResult().setResultTranID(resultData).setSuccess(StringUtils.isNotEmpty(resultData));
						mOperationMonitor.notifyAll();
					}
				} break;
				case Broadcast.ERROR: {
					synchronized (mOperationMonitor) {
						mOperationResult = new PaymentOperationResult().setSuccess(false).setErrorMsg(resultData);
						mOperationMonitor.notifyAll();
					}
				} break;
			}
		}		
	}

	private class PaymentEventReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (PaymentController.getInstance().getReaderType() == PaymentController.ReaderType.SOFTPOS) {
				if (isRunning() && StringUtils.isNotEmpty(intent.getAction())) {
					final String notification = intent.getStringExtra(Broadcast.Notification);
					if (StringUtils.isNotEmpty(notification)) {
						String resultData = intent.getStringExtra(Broadcast.Data);
						if (intent.getAction().equals(Broadcast.ActionPayment)) {
							onPaymentBroadcastReceived(notification, resultData);
						}
						if (intent.getAction().equals(Broadcast.ActionConfig)) {
							onConfigBroadcastReceived(notification, resultData);
						}
						if (intent.getAction().equals(Broadcast.ActionAttach)) {
							onAttachBroadcastReceived(notification, resultData);
						}
					}
				}
			}
		}
	}

}
