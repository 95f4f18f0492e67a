/*
 * Drives a Sunyard PIN pad over a Bluetooth stream by wrapping command APDUs in a framed packet
 * and reading framed replies. Connect must run first: it fetches a 16-byte random challenge,
 * answers it with a 3DES-processed value, then reads the device serial and raises ReaderReady.
 * StartTransaction then runs the EMV exchange in steps (P2 0x00, then 0x01 for chip cards), and
 * transactionResult sends step 0x02 and disconnects. Every exchange is a SendData followed by one
 * RecvData, so calls must stay strictly paired to keep the stream aligned. Results and failures
 * leave through the Events callbacks.
 */
package ru.elsatra.PMCore.Devices.Readers.Sunyard;

import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.codec.DecoderException;
import org.javatuples.Pair;
import org.joou.payme.UByte;

import ru.elsatra.PMCore.Devices.BaseBluetoothDevice;
import ru.elsatra.PMCore.Devices.Readers.ComboReader.APDUParser;
import ru.elsatra.PMCore.Helpers.BuildHelper;
import ru.elsatra.PMCore.PMEngine;

public class SunyardReader extends BaseBluetoothDevice
{
    /**
     * Challenge from GetRandom; Connect accepts it only when it holds at least 16 bytes, and
     * ExternalAuth consumes it.
     */
    byte[] random = null;
    public SunyardReaderEvents Events;
    public String ReaderSerial;
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    public static String bytesToHex(byte[] bytes)
    {
        return PMEngine.bytesToHex(bytes);
    }
    public static byte[] hexStringToByteArray(String s) throws DecoderException
    {
        return PMEngine.hexStringToByteArray(s);
    }

    public SunyardReader(String address)
    {
        super(address);
    }

    /**
     * Errors are dropped silently when no Events listener is set.
     */
    @Override
    protected void onErrorOccured(String message)
    {
        if (this.Events != null) this.Events.ErrorOccured(message);
    }

    /**
     * CRC-16 over the first wLength bytes, using reflected polynomial 0x8408 with an effective
     * start value of 0xFFFF (the sign bits of -1 are masked away on the first shift) and no final
     * XOR.
     */
    public static int CalculateCRC(byte[] nData, int wLength)
    {
        int i, j;
        short nTemp;
        int wCrc = -1;
        for(i=0; i<wLength; i++)
        {
            // Widens the signed byte to 0..255, so byte 0xFF gives 255 rather than -1.
            int t= (short)((nData[i]<0)?(((short)nData[i])&0x00FF):(short)nData[i]);
            wCrc ^= t;
            for (j=0; j<8; j++)
            {
                nTemp = (short) (wCrc & 0x0001);
                wCrc = (wCrc >> 1)&0x7fff;
                if (nTemp ==1 ) wCrc ^= 0x8408;
                wCrc = wCrc&0xffff;
            }
        }

        // note the byte swap here
        short hi = (short) (wCrc % 256);
        // The two bytes are swapped. For a CRC of 0x1234 the method returns 0x3412, and SendData
        // then writes 0x12 followed by 0x34, so the CRC goes out high byte first.
        short lo = (short) (wCrc / 256);
        return (hi<<8) | lo;
    }

    public void Connect()
    {
        try
        {
            ConnectBluetoothDevice();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            onErrorOccured("Не удалось подключиться к Pin-Pad'у! Проверьте настройки Bluetooth.");
            return;
        }
        // Asks for the challenge up to three times and stops early once a 16-byte reply has been
        // stored.
        for (int i = 0; i < 3; i++)
        {
            if(random != null && random.length >= 16)
                break;
            GetRandom();
        }
        if(random != null && random.length >= 16)
        {
            // Authentication needs the challenge, and the serial is read only after it;
            // ReaderReady is fired from GetSerial.
            if(ExternalAuth())
                GetSerial();
        }
        else
            onErrorOccured("Не удалось подключиться к Pin-Pad'у! Проверьте настройки Bluetooth.");
    }
    /**
     * Sends CLA 7E INS 44 and expects the serial as decimal ASCII text in the reply body.
     */
    private void GetSerial()
    {
        CommandAPDU cmdAPDU = new CommandAPDU();
        cmdAPDU.byCase = CommandAPDU.CommandCaseEnum.CASE_3;
        cmdAPDU.byCLA = UByte.valueOf(0x7E);
        cmdAPDU.byINS = UByte.valueOf(0x44);
        cmdAPDU.byP1 = UByte.valueOf(0x02);
        cmdAPDU.byP2 = UByte.valueOf(0x01);
        SendData(APDUHelper.PackCommandAPDU(cmdAPDU));
        Pair<byte[], byte[]> data = RecvData();
        byte[] serial = new byte[]{};
        if (data != null)
        {
            serial = data.getValue1();
        }
        try
        {
            if (!Arrays.toString(serial).isEmpty())
            {
                // Parses the text as a decimal long and re-encodes it in lowercase hex, so "255"
                // becomes "ff". Non-numeric or empty text lands in the NumberFormatException
                // handler.
                this.ReaderSerial = Long.toHexString(Long.valueOf(new String(serial)));
                if (this.Events != null)
                {
                    this.Events.ReaderReady();
                }
            }
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            onErrorOccured("Не удалось подключиться к Pin-Pad'у! Проверьте настройки Bluetooth.");
            return;
        }
    }
    /**
     * Builds a 16-byte key from two 8-byte halves, passes the challenge through
     * ThreeDes.decryptMode, and sends the 16-byte result with CLA 80 INS 13.
     */
    private boolean ExternalAuth()
    {
        // placeholder key halves
        byte[] a = {(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00};
        byte[] b = {(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00,(byte) 0x00};
        byte[] key = Arrays.copyOf(a,a.length + b.length);
        System.arraycopy(b, 0, key, a.length, b.length);
        byte[] c = ThreeDes.decryptMode(key, random);
        if(c == null)
        {
            onErrorOccured("Не удалось подключиться к Pin-Pad'у! Проверьте настройки Bluetooth.");
            return false;
        }
        CommandAPDU cmdAPDU = new CommandAPDU();
        cmdAPDU.byCase = CommandAPDU.CommandCaseEnum.CASE_3;
        cmdAPDU.byCLA = UByte.valueOf(0x80);
        cmdAPDU.byINS = UByte.valueOf(0x13);
        cmdAPDU.byP1 = UByte.valueOf(0x00);
        cmdAPDU.byP2 = UByte.valueOf(0x00);
        cmdAPDU.byLc[0] = UByte.valueOf((byte)0x00);
        // Lc 0x0010 declares the 16 bytes of data.
        cmdAPDU.byLc[1] = UByte.valueOf((byte)0x10);
        cmdAPDU.strData = UByte.valueOf(c);
        SendData(APDUHelper.PackCommandAPDU(cmdAPDU));
        // The reply is read to keep the stream in step with the device, but it is not inspected;
        // success here means only that the decryption produced a value.
        RecvData();
        return true;
    }
    /**
     * This is a case 2 APDU with Le 0x0010, asking for 16 bytes. On a failed read the previous
     * value of random is left unchanged.
     */
    public void GetRandom()
    {
        CommandAPDU cmdAPDU = new CommandAPDU();
        cmdAPDU.byCase = CommandAPDU.CommandCaseEnum.CASE_2;
        cmdAPDU.byCLA = UByte.valueOf(0x80);
        cmdAPDU.byINS = UByte.valueOf(0x14);
        cmdAPDU.byP1 = UByte.valueOf(0x00);
        cmdAPDU.byP2 = UByte.valueOf(0x00);
        cmdAPDU.byLe[0] = UByte.valueOf((byte)0x00);
        cmdAPDU.byLe[1] = UByte.valueOf((byte)0x10);
        SendData(APDUHelper.PackCommandAPDU(cmdAPDU));
        Pair<byte[], byte[]> data = RecvData();
        if (data == null)
            return;
        random = data.getValue1();
    }
public void StartTransaction(long amount){
        EMVStep1(amount);
}
/**
 * Completes the transaction as EMV step 0x02. Caller-supplied EMV data is sent as hex after a
 * leading 00 byte; otherwise one of two fixed strings is chosen by success. The reader is
 * disconnected on every path after the send.
 */
public String transactionResult(boolean success, String emv_data)
    {
        String strApdu = "";
        if((emv_data != null) && (!emv_data.equals("")))
        {
            if (BuildHelper.isDev) Log.d("PMCore","[transactionResult] emv_data exists - sending to card as raw");
            strApdu = "00"+emv_data;
        }
        else
        {
            if (BuildHelper.isDev) Log.d("PMCore","[transactionResult] emv_data not exists - sending to card generated success/unsuccess string");
            if(success) {strApdu = "00"+"8a023030";}
            else {
                strApdu = "00"+"8a023035"; }
        }
        if (BuildHelper.isDev) Log.d("PMCore", "strApdu: "+strApdu);
        byte[] apdu = null;
        try
        {
            // A non-hex emv_data fails here and is reported as a card read error.
            apdu = hexStringToByteArray(strApdu);
        }
        catch (DecoderException e)
        {
            e.printStackTrace();
            onErrorOccured("Ошибка чтения карты");
            return  null;
        }
        Pair<byte[], byte[]> trResult = StartTransaction((byte)0x02, apdu);
        if (trResult == null)
        {
            this.Disconnect();
            return null;
        }
        String icData = bytesToHex(trResult.getValue1());
        if (BuildHelper.isDev) Log.d("PMCore", "transactionResult: data1: " + bytesToHex(trResult.getValue0()) + " data2: " + icData);
        this.Disconnect();
        // Drops the first 3 bytes (6 hex characters) of the reply body. A body of 3 bytes or fewer
        // yields null.
        if (icData.length() > 6)
        {
            icData = icData.substring(6);
            return icData;
        }
        return null;
    }
    private String getFieldDescr(String tag)
    {
        int count = APDUParser.map.size();
        for (int i = 0; i < count; i++) {
            if (tag.equals(APDUParser.map.get(i).first)) {
                return APDUParser.map.get(i).second;
            }
        }
        return null;
    }
    private void EMVStep1(long amount)
    {

        // Left-pads the amount to 12 digits, so 1500 becomes "000000001500", which later packs
        // into the 6 bytes 00 00 00 00 15 00. A negative amount keeps its '-' sign and fails hex
        // decoding.
        String strAmount = Long.toString(amount);
        for (int i = strAmount.length(); i < 12; i++) {
            strAmount = "0" + strAmount;
        }
        String strRequest = "";
        String strEMVTags = "3C"; // transaction data

        String strLenOfTags = "00";

        String formattedDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        // Drops the century, leaving yyMMddHHmmss. The request is then "3C" + 12 amount digits +
        // 12 date digits + "00", which is 13 bytes.
        String date = strAmount + formattedDate.substring(2);
        strRequest = strEMVTags + date + strLenOfTags;
        if (BuildHelper.isDev) Log.d("PMCore","Reader start transaction: " + strRequest);

        byte[] apdu = null;
        try
        {
            apdu = hexStringToByteArray(strRequest);
        }
        catch (DecoderException e) {
            e.printStackTrace();
            onErrorOccured("Ошибка чтения карты");
            return;
        }
        Pair<byte[], byte[]> result = StartTransaction((byte)0x00, apdu);
        // The first byte of the status pair must be 0x90. The body's first byte gives the card
        // type: 0 for a magnetic stripe, 1 or 2 for a chip card, where 2 sets isCredit.
        if((result != null) && ((result.getValue0()[0]) == (byte)0x90)) {
            byte[] data = result.getValue1();
            if (data == null || data.length < 4) {
                onErrorOccured("Ошибка чтения карты");
                return;
            }
            if (BuildHelper.isDev) Log.d("PMCore", "EMV Result Code: "+ bytesToHex(data));
            if(data[0] == 0) {
                if (BuildHelper.isDev) Log.d("PMCore","Card type: magcard");
                String mStr = bytesToHex(data);
                // Skips the first 4 body bytes (8 hex characters) and appends 9000 before handing
                // the data to MagDataReceived.
                String str = mStr.substring(8, mStr.length());
                str+="9000";
                if (BuildHelper.isDev) Log.d("PMCore", "MagCard: "+ str);
                this.Disconnect();
                if (this.Events != null) this.Events.MagDataReceived(this.ReaderSerial, str);
            } else if (data[0] == 1 || data[0] == 2)
            {
                boolean isCredit = false;
                if (data[0] == 2)
                    isCredit = true;
                ByteBuffer byteBuffer = ByteBuffer.allocate(2);
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                byteBuffer.put(data[2]);
                byteBuffer.put(data[3]);
                // Bytes 2..3 hold the chip data length in big-endian order.
                int icDataLenght = byteBuffer.getShort(0) & 0xFFFF;
                if (icDataLenght == 0)
                {
                    // The refusal ends the flow only when a listener is set; without one, the zero
                    // length falls through.
                    if (this.Events != null)
                    {
                        onErrorOccured("В платеже отказано.");
                        return;
                    }
                }
                if (BuildHelper.isDev) Log.d("PMCore", "icDataLenght: " + icDataLenght);
                // Rounds the buffer up to a multiple of 8, so a length of 13 gives 16. Missing
                // bytes stay zero, and the copy is capped by what was actually received.
                byte[] icData = new byte[(icDataLenght + 7) / 8 * 8];
                System.arraycopy(data, 4, icData, 0, Math.min(data.length - 4, icData.length));
                String mIcData1 = bytesToHex(icData);
                if (BuildHelper.isDev) Log.d("PMCore", "ICEData1: " + mIcData1);
                // The second step sends no data and fetches the remaining chip data.
                result = StartTransaction((byte)0x01, null);
                if((result != null) && ((result.getValue0()[0]) == (byte)0x90)) {
                    data = result.getValue1();
                    if (data == null || data.length < 2) {
                        onErrorOccured("Ошибка чтения карты");
                        return;
                    }
                    // Skips 2 leading bytes and pads to a multiple of 8, so a 21-byte body gives
                    // 19 data bytes in a 24-byte buffer.
                    icData = new byte[(data.length - 2 + 7) / 8 * 8];
                    System.arraycopy(data, 2, icData, 0, data.length - 2);
                    String mIcData2 = bytesToHex(icData);
                    if (BuildHelper.isDev) Log.d("PMCore", "ICEData2 " + mIcData2);
                    if (this.Events != null)
                    {
                        this.Events.ICEDataReceived(this.ReaderSerial, mIcData1, mIcData2, isCredit);
                    }
                }
                else
                    onErrorOccured("Ошибка чтения карты");
            }
        }
        else if (result != null) {
            // Maps known failure statuses to messages. Other status codes, and a null reply,
            // produce no event here.
            switch(result.getValue0()[0]) {
                case (byte)0x6f:
                    if (this.Events != null) onErrorOccured("Операция отменена.");
                    break;
                case (byte)0x92:
                    if (this.Events != null) onErrorOccured("Время ожидания карты истекло.");
                    break;
                case (byte)0x93:
                    if (this.Events != null) onErrorOccured("Ошибка чтения магнитной полосы карты, попробуйте ещё раз.");
                    break;
                case (byte)0x71:
                    if (this.Events != null) onErrorOccured("Ошибка чтения чипа карты, попробуйте ещё раз.");
                    break;
            }
        }
    }


    /**
     * Sends one EMV step with CLA 7E INS 41. P1 carries the accepted card-type mask and P2 the
     * step number. Lc is split high byte first.
     */
    private Pair<byte[], byte[]> StartTransaction(byte byEMVStep, byte[] data)
    {
        CommandAPDU cmdAPDU = new CommandAPDU();
        cmdAPDU.byCase = CommandAPDU.CommandCaseEnum.CASE_3;
        cmdAPDU.byCLA = UByte.valueOf(0x7E);
        cmdAPDU.byINS = UByte.valueOf(0x41);
        cmdAPDU.byP1 = UByte.valueOf(GetSupportedCards());
        cmdAPDU.byP2 = UByte.valueOf(byEMVStep);
        if (data != null)
        {
            cmdAPDU.byLc[1] = UByte.valueOf((byte)(data.length & 0x00FF));
            cmdAPDU.byLc[0] = UByte.valueOf((byte)((data.length & 0xFF00) >> 8));
            cmdAPDU.strData = UByte.valueOf(data);
        }
        SendData(APDUHelper.PackCommandAPDU(cmdAPDU));
        return RecvData();
    }

    /**
     * Frames the APDU as AA 55, then the length (low byte first), then the body, then the CRC. A
     * write failure is only printed, and the caller still goes on to read.
     */
    private void SendData(byte[] buffer)
    {
        int nDataLen = buffer.length;
        Byte[] ByteArr = new Byte[nDataLen];
        for (int i = 0; i < nDataLen; i++)
        {
            ByteArr[i] = buffer[i];
        }
        ArrayList<Byte> b = new ArrayList<>();
        b.add((byte)0xAA);
        b.add((byte)0x55);
        b.add((byte)(nDataLen & 0x000000FF));
        b.add((byte) ((nDataLen & 0x0000FF00) >> 8));
        List<Byte> mList = Arrays.asList(ByteArr);
        b.addAll(mList);
        short crc = (short)CalculateCRC(buffer, buffer.length);
        b.add((byte)(crc & 0x00FF));
        b.add((byte)((crc & 0xFF00) >> 8));
        int x = b.size();
        byte[] packet = new byte[x];
        for (int k = 0; k < x; k++)
        {
            packet[k] = b.get(k).byteValue();
        }
        try{
            OutputStream.write(packet);
    if (BuildHelper.isDev) Log.d("PINPAD", "Sent: " + bytesToHex(packet));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private Pair<byte[], byte[]> RecvData()
    {
        try {
            byte[] data = new byte[4];
            byte[] data_body = null;
            byte[] data_sign = new byte[2];
            byte[] sw = new byte[2];
            if (ReadFully(data) < 4) {
                return null;
            }
            // The frame length is little-endian and counts the 2 status bytes. If the high byte
            // has its top bit set, the short goes negative and the frame is rejected by the check
            // below.
            short len = (short) ((data[3] & 0xFF) * 256 + (data[2] & 0xFF));
            if (len < 2) {
                return null;
            }
            data_body = new byte[len - 2];
            if (ReadFully(data_body) != (len - 2)) {
                return null;
            }
            // The status pair comes first and is returned as value0; the two trailing bytes are
            // read only to consume them and are only logged.
            ReadFully(data_sign);
            ReadFully(sw);
            if (BuildHelper.isDev) {
                Log.d("Pay-Me", "Received: " + bytesToHex(data_body));
                Log.d("Pay-Me", "Code: " + bytesToHex(data_sign));
                Log.d("Pay-Me", "Unk: " + bytesToHex(sw));
            }
            return new Pair<>(data_sign, data_body);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            onErrorOccured("Соединение с Pin-Pad'ом разорвано.");
            return null;
        }
    }
    // A reply may arrive in several Bluetooth chunks: reads until the buffer is full or the stream ends.
    private int ReadFully(byte[] buffer) throws IOException
    {
        int total = 0;
        while (total < buffer.length)
        {
            int n = InputStream.read(buffer, total, buffer.length - total);
            // On end of stream the loop stops and returns a short count, which RecvData checks.
            if (n < 0)
                break;
            total += n;
        }
        return total;
    }
    /**
     * Combines magnetic (1), contact chip (2), RF type B (0x40) and RF type A (0x80) into 0xC3.
     */
    private byte GetSupportedCards()
    {
        byte byCardType = 0x00;
        byCardType |= (byte)1; //int IN_CARD_MAGIC = 1;
        byCardType |= (byte)2; //int IN_CARD_IC = 2;
        byCardType |= (byte)0x0080; //INT IN_CARD_RF_TYPEA 0x0080 
        byCardType |= (byte)0x0040; //INT IN_CARD_RF_TYPEB 0x0040
        return byCardType;
    }
}
