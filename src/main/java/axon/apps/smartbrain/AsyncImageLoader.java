package axon.apps.smartbrain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Decodes the drawable ImageResourceId off the main thread and sets it on the row's ImageView.
 * A null id sets no image.
 */
public class AsyncImageLoader extends AsyncTask<String, Void, Bitmap> {
    public Integer ImageResourceId;
    public Context context;

    private ImageView imageView;

    public AsyncImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        if (ImageResourceId == null) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), ImageResourceId);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
