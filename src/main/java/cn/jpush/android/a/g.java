/*
 * Sends a reply packet for a received push response, then parses and dispatches the response's
 * text content. The static block fills the string table used for log tags and messages. Method a
 * casts the response, writes a packet carrying rid, sid, uid, the code and the message id, and
 * sends it. It then splits the content into two header lines and a body, and routes the body by
 * code. It returns -1 when the content cannot be split, and otherwise the response's rid or the
 * result of j.a.
 */
package cn.jpush.android.a;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.JResponse;
import cn.jiguang.api.utils.OutputDataUtil;
import cn.jpush.android.a_2;
import cn.jpush.android.service.ServiceInterface;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

public final class g {
  /**
   * Filled once by the static block; index 15 is the tag passed to every log call and to the
   * tracker in a.
   */
  private static final String[] strings;

  static {
    String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++) {
      char[] chars = encoded[index].toCharArray();
      int position = 0;
      // XOR with a repeating five-value key; the first character is always decoded
      do {
        int key;
        // The key cycles with position: positions 0, 5, 10 use 9, positions 1, 6, 11 use 116, and
        // so on through the five cases.
        switch (position % 5) {
          case 0:
            key = 9;
            break;
          case 1:
            key = 116;
            break;
          case 2:
            key = 45;
            break;
          case 3:
            key = 41;
            break;
          default:
            key = 67;
            break;
        }
        chars[position] = (char) (chars[position] ^ key);
        position++;
      } while (position < chars.length);
      // intern() makes each result share storage with any equal string already in the JVM's pool.
      decoded[index] = new String(chars).intern();
    }
    strings = decoded;
  }

  /**
   * The response must be a cn.jpush.a.a, or the cast below throws ClassCastException.
   */
  public static long a(Context context, long value, JResponse response){
    cn.jpush.a.a pushResponse = (cn.jpush.a.a)response;
    int code = pushResponse.a();
    long messageId = pushResponse.b();
    long rid = pushResponse.getRid();
    long uid = JCoreInterface.getUid();
    int sid = JCoreInterface.getSid();
    // The buffer is far larger than the packet written below, which comes to 2+1+1+8+4+8+2+1+8 =
    // 35 bytes.
    OutputDataUtil output = new OutputDataUtil(20480);
    // Zero holds the length slot open; writeU16At overwrites it once all fields are in place.
    output.writeU16(0);
    output.writeU8(1);
    output.writeU8(4);
    output.writeU64(rid);
    output.writeU32(sid);
    output.writeU64(uid);
    output.writeU16(0);
    // The byte cast keeps only the low 8 bits of the code, so 300 would be written as 44.
    output.writeU8((byte)code);
    output.writeU64(messageId);
    // the packet length goes into the first two bytes
    output.writeU16At(output.current(), 0);
    byte[] packet = output.toByteArray();
    JCoreInterface.sendData(a_2.e_2, a_2.a_4, 4, packet);
    String content = pushResponse.c();
    cn.jpush.android.d.e.c(strings[15], strings[17] + code + strings[12] + messageId);
    cn.jpush.android.d.e.a(strings[15], strings[4] + content);
    LineNumberReader reader = new LineNumberReader(new StringReader(content));
    String firstLine;
    String secondLine;
    String body;
    try{
      firstLine = reader.readLine();
      if (firstLine == null) {
        cn.jpush.android.d.e.i(strings[15], strings[9]);
        // The reply packet has already been sent at this point, so -1 only tells the caller that
        // the content could not be parsed.
        return -1L;
      }
      secondLine = reader.readLine();
      if (secondLine == null){
        cn.jpush.android.d.e.i(strings[15], strings[20]);
        return -1L;
      }
      // the body follows the two header lines and their line breaks
      int headerLength = firstLine.length() + secondLine.length() + 2;
      // A body is taken only if at least two characters follow the header: lines "ab" and "c" give
      // headerLength 5, so content of length 7 or more yields the text from index 5, while length
      // 6 leaves the body empty.
      if (content.length() > headerLength + 1){
        body = content.substring(headerLength);
      }else {
        cn.jpush.android.d.e.c(strings[15], strings[7]);
        body = "";
      }
    }catch (IOException exception){
      cn.jpush.android.d.e.d(strings[15], strings[13], exception);
      return -1L;
    }
    cn.jpush.android.d.e.a(strings[15], strings[11] + firstLine + strings[6] + secondLine + strings[18] + body);
    // Codes 0 and 2 carry a message for local handling; 20 is passed to j.a, whose result is
    // returned directly; any other code goes to processCtrlReport and ends with the rid.
    if (code != 0 && code != 2){
      if (code == 20){
        return j.a(context, body, 0, -1L);
      }
      JCoreInterface.processCtrlReport(code);
    }else {
      try{
        cn.jpush.android.d.e.c(strings[15], strings[0] + messageId);
        // bit 1 and bit 2 select the two delivery paths below
        int flags = 3;
        cn.jpush.android.d.j tracker = new cn.jpush.android.d.j(strings[15], strings[3]);
        handling: {
          if (!TextUtils.isEmpty(firstLine) && !TextUtils.isEmpty(secondLine)) {
            if (!TextUtils.isEmpty(body)) {
              cn.jpush.android.d.e.c(strings[15], strings[2] + messageId);
              cn.jpush.android.data.a entity = f.a(context, body, firstLine, secondLine, "" + messageId);
              // Bodies that f.a cannot turn into an entity, or entities for which
              // cn.jpush.android.d.f.a returns true, are not dispatched.
              if (entity != null && !cn.jpush.android.d.f.a(context, new cn.jpush.android.data.c(entity))) {
                // A match shows the entity at once and sets flags to 0, so neither delivery path
                // below runs.
                if (secondLine.equalsIgnoreCase(strings[10])) {
                  f.a(context, entity);
                  flags = 0;
                } else if (entity.e_2) {
                  if (entity.b_3 != 4) {
                    flags = 1;
                  }
                } else {
                  flags = 2;
                }
                new StringBuilder().append(messageId);
                cn.jpush.android.d.e.c(strings[15], strings[1] + flags);
                if ((flags & 1) != 0) {
                  cn.jpush.android.d.e.c(strings[15], strings[22]);
                  if (ServiceInterface.d(paramContextCheck(context))) {
                    cn.jpush.android.d.e.e(strings[15], strings[8]);
                    // Breaking out of the label also skips the bit-2 path but still reaches
                    // tracker.a().
                    break handling;
                  }
                  if (!cn.jpush.android.d.a.c(context)) {
                    cn.jpush.android.d.e.e(strings[15], strings[16]);
                    break handling;
                  }
                  entity.h = true;
                  f.a(context, entity);
                }
                if ((flags & 2) != 0) {
                  cn.jpush.android.d.e.c(strings[15], strings[14]);
                  if (!TextUtils.isEmpty(entity.i) || !TextUtils.isEmpty(entity.m)) {
                    cn.jpush.android.d.a.a(context, entity);
                  }
                }
              }
            }else {
              cn.jpush.android.d.e.i(strings[15], strings[5]);
            }
          } else {
            cn.jpush.android.d.e.g(strings[15], strings[21]);
          }
        }
        // Reached after every branch of the labeled block, early breaks included, but not when an
        // exception is thrown inside it.
        tracker.a();
      }catch (Exception exception){
        cn.jpush.android.d.e.d(strings[15], strings[19], exception);
      }
    }
    return response.getRid();
  }

  /**
   * Returns its argument unchanged; it only wraps the context passed to ServiceInterface.d.
   */
  private static Context paramContextCheck(Context context) {
    return context;
  }
}
