/*
 * Draws the onboarding page as one white, full-screen Box holding three layers: a bold message, a
 * row of three images, and a start button. OnboardingFragment passes its own handler as
 * onStartClicked, which only the button calls. The default no-op lets the Preview annotation
 * render the function without arguments.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.theme.AppColors

@Composable
@Preview(name = "Light Mode", showBackground = true, showSystemUi = true)
fun OnboardingScreen(onStartClicked: () -> Unit = {}) {
    // Each child is placed by its own align modifier, so the message and the image row can overlap
    // near the middle.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The 100.dp bottom padding makes the text's box taller before it is centered, so the text
        // sits about 50.dp above the center and clears the image row.
        Text(
            text = stringResource(id = R.string.onboarding_text),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = 100.dp),
            color = AppColors.text,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // The row is centered exactly, with no offset, so it lands just below the shifted message.
        Row(
            modifier = Modifier
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes after the 60.dp size, so each picture draws in 44.dp (60 minus 8 on
            // each side).
            Image(
                painter = painterResource(id = R.drawable.nomer_6),
                contentDescription = stringResource(id = R.string.pic_6),
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .padding(8.dp)
            )

            Image(
                painter = painterResource(id = R.drawable.nomer_18),
                contentDescription = stringResource(id = R.string.pic_18),
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .padding(8.dp)
            )

            Image(
                painter = painterResource(id = R.drawable.nomer_11),
                contentDescription = stringResource(id = R.string.pic_11),
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .padding(8.dp)
            )
        }

        // Padding follows the 108.dp height, so the visible button is 60.dp tall (108 minus 24
        // twice), inset 24.dp from the edges and the bottom. RoundedCornerShape(20) is a
        // percentage, so its corners round by 20 percent of the shorter side.
        Button(
            onClick = onStartClicked,
            modifier = Modifier
                .fillMaxWidth()
                .height(108.dp)
                .align(Alignment.BottomCenter)
                .padding(24.dp),
            shape = RoundedCornerShape(20),
            colors = ButtonDefaults.textButtonColors(
                containerColor = AppColors.text,
                contentColor = Color.White
            ),
        ) {
            Text(text = stringResource(id = R.string.onboarding_start))
        }
    }
}
