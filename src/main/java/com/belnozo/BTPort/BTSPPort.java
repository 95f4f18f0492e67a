/*
 * Wraps an already created Bluetooth socket as a serial port. connect opens the socket, sends a
 * fixed hello frame up to five times and reads the reply, then starts the event thread that the
 * constructor created with a reference to this port. Listeners are kept in an EventListenerList as
 * class and listener pairs, and fireOnDataEvent hands an event to each of them. close cancels the
 * event thread and waits for it to end before closing the socket, and turns any IOException into a
 * DLRFIDException.
 */
package com.belnozo.BTPort;

import android.bluetooth.BluetoothSocket;

import com.belnozo.RFIDLibrary.DLRFIDException;

import event.EventListenerList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.TooManyListenersException;

public class BTSPPort {
	protected BluetoothSocket mSocket;
	protected BTSPPortEventThread mSPPThread;
	protected EventListenerList listenerList = new EventListenerList();
	/**
	 * Only close uses this: dividing by 100 gives 1000 polls of 10 ms, so close waits about ten
	 * seconds for the event thread to finish.
	 */
	private int TIMEOUT = 100000;

	public BTSPPort(BluetoothSocket pSocket) 
	{
		mSocket = pSocket;
		mSPPThread = new BTSPPortEventThread(this);
		// As a daemon, this thread alone does not keep the process alive; it is started only at
		// the end of connect, and close relies on that by checking for the NEW state.
		mSPPThread.setDaemon(true);
	}

	public void connect() throws IOException 
	{
		mSocket.connect();
		// Send a hello message (up to 5 times) and wait for the reader's response
		long endTime;
		boolean done = false;

		byte[] inCsio = new byte[100];
		int inBufferSize;
		int bufferIndex = 0;
		
		// Each attempt writes the hello frame and polls for a reply for about 500 ms; once any
		// reply has been read, done ends the attempts.
		for(int number_of_try = 0; done == false && number_of_try < 5; number_of_try++)
		{
			final byte hostHello[] = { (byte) 0x80, 0x01, 0x00, 0x00, 0x00, 0x00, 0x53, 0x58, 0x00, 0x12, 0x00, 0x00, 0x00, 0x08, 0x00, 0x01, 0x00, 0x7C };
			
			mSocket.getOutputStream().write(hostHello);
			mSocket.getOutputStream().flush();
			
			
			endTime = System.currentTimeMillis();
			while(System.currentTimeMillis() - endTime < 500)
			{
				try {
					// With a 150 ms sleep between checks, each 500 ms window gets about three
					// polls.
					Thread.sleep(150);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		
				inBufferSize = mSocket.getInputStream().available();
				if(inBufferSize > 0) { //a response came
		
				// Gathers at least the first 10 bytes, which include the length field; each read
				// is capped by the bytes available and by the space left in the 100-byte buffer.
				while(bufferIndex < 10)  {
					if(inBufferSize > 0)
					{
						int toRead = Math.min(inBufferSize, inCsio.length - bufferIndex);
						bufferIndex += mSocket.getInputStream().read(inCsio, bufferIndex, toRead);
					}
					inBufferSize = mSocket.getInputStream().available();
		
				}
				
				
				// Bytes 8 and 9 form a big-endian 16-bit length, and the two leading zero bytes
				// keep BigInteger from reading it as negative. For 0x00, 0x1A this gives 26 − 10 =
				// 16 bytes still expected after the header.
				int length = new BigInteger(new byte[]{0x00, 0x00, inCsio[8], inCsio[9]}).intValue() - 10;
				
				//get the remaining part of the csio message
				bufferIndex -= 10;
				// bufferIndex now counts the bytes already read past the header; the remaining
				// bytes are read into the start of the buffer, and only their count is kept.
				while (bufferIndex < length) {
					inBufferSize = mSocket.getInputStream().available();
					
					if(inBufferSize > 0) {
						int toRead = Math.min(inBufferSize, inCsio.length);
						bufferIndex += mSocket.getInputStream().read(inCsio, 0, toRead);
					}
				}
		
				done = true;
				}
			}
		}
		
		mSPPThread.start();  
	}

	public void addEventListener(BTSPPortEventListener listener) throws TooManyListenersException 
	{
		listenerList.add(BTSPPortEventListener.class, listener);
	}

	public void removeEventListener(BTSPPortEventListener listener) 
	{
		listenerList.remove(BTSPPortEventListener.class, listener);
	}

	public void fireOnDataEvent(BTSPPortEvent event) {
		Object[] listeners = listenerList.getListenerList();
		// getListenerList returns alternating class and listener entries, so the loop steps by two
		// and calls only entries registered under BTSPPortEventListener.
		for (int i = 0; i < listeners.length; i += 2) 
		{
			if (listeners[i] == BTSPPortEventListener.class) 
			{
				((BTSPPortEventListener) listeners[i + 1]).onDataEvent(event);
			}
		}
	}
	
	public InputStream getInputStream() throws IOException {
		try {
			return mSocket.getInputStream();
		} catch (IOException e) {
			throw e;
		}
	}

	public OutputStream getOutputStream() throws IOException {
		try {
			return mSocket.getOutputStream();
		} catch (IOException e) {
			throw e;
		}
	}

	public void close() throws DLRFIDException {
		try
		{
				long timeout;
				
				// A thread still in NEW was never started because connect did not finish, so only
				// the socket needs closing.
				if (mSPPThread.getState().equals(Thread.State.NEW) == true)
				{
					 mSocket.close();
					 return;
				}
				else
				{
				 	mSPPThread.cancel();
				 	
				 	// Yields in a loop until the thread reports that it has terminated, and only
				 	// then closes the socket.
				 	while (mSPPThread.isTerminated() != true)
				 	{
				 		Thread.yield();
				 	}
				 
					mSocket.close();
				 	timeout = TIMEOUT / 100;
				 	
					// Polls every 10 ms. A timeout of -1 means the thread has ended, and reaching
					// 0 means it outlived the wait and is cancelled again.
					while(timeout > 0)
					{
						
						try
						{
							if ( (mSPPThread.isAlive() == false && mSPPThread.getState().equals(Thread.State.TERMINATED) == true))
							{
								timeout = -1;
								continue;
							}
						}
						catch(NullPointerException e)
						{
							timeout = -1;
							continue;
						}
						
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						timeout--;
					}

					if(timeout == 0 && mSPPThread != null)
					{
					 	mSPPThread.cancel();
					 	
					 	while (mSPPThread.isTerminated() != true) 
					 	{
					 		Thread.yield();
					 	}
					}
					
					// close SPP connection
					mSocket.close();
				 }
		    }
			catch (IOException e) 
			{
				// Callers see any IOException raised while closing as this DLRFIDException.
				throw new DLRFIDException("@ Reader Busy");
			}
	}

}
